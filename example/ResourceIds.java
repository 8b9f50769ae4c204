/*
 * Reads constants from the R class only: main prints four ids as zero-padded eight-digit hex, then
 * picks one entry from a styleable int array using its index constant.
 */
import com.google.android.gms.R;

// A caller of R: prints some resource ids and reads one styleable set as obtainStyledAttributes does.
public class ResourceIds {
	public static void main(String[] args) {
		System.out.printf("layout activity_mainactivity: 0x%08x%n", R.layout.activity_mainactivity);
		System.out.printf("string appName:               0x%08x%n", R.string.appName);
		System.out.printf("drawable ic_home:             0x%08x%n", R.drawable.ic_home);
		System.out.printf("id action_search:             0x%08x%n", R.id.action_search);

		int[] attrs = R.styleable.MapAttrs;
		int index = R.styleable.MapAttrs_cameraZoom;
		System.out.println("MapAttrs_cameraZoom index: " + index);
		// Prints true only when the index constant and the array agree on position.
		System.out.println("MapAttrs[" + index + "] is attr cameraZoom: " + (attrs[index] == R.attr.cameraZoom));
	}
}
