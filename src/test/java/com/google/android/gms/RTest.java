/*
 * JUnit tests that walk R's nested classes by reflection and check how ids are laid out rather
 * than their exact values. The first test checks every non-styleable class for the top byte 0x7f,
 * one type byte shared by the class, no repeated ids, and a different type byte for each class.
 * The second test matches each styleable int index to its int[] set by name prefix and checks that
 * it lands on the right attr id.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RTest {

	@Test
	public void idsCarryThePackageByteAndOneTypeBytePerType() throws Exception {
		Map<Integer, String> typeOfByte = new HashMap<>();
		for (Class<?> type : R.class.getDeclaredClasses()) {
			if (type == R.styleable.class) {
				continue;
			}
			Set<Integer> ids = new HashSet<>();
			Integer typeByte = null;
			for (Field field : type.getDeclaredFields()) {
				String name = type.getSimpleName() + "." + field.getName();
				int id = field.getInt(null);
				// The unsigned shift keeps the top byte in 0..255, so 0x7f020001 gives 0x7f.
				assertEquals(name + " package byte", 0x7f, id >>> 24);
				if (typeByte == null) {
					// The first field's bits 16 to 23 set the type byte that every later field of
					// this class must match, for example 0x02 from 0x7f020001.
					typeByte = (id >> 16) & 0xff;
				}
				assertEquals(name + " type byte", typeByte.intValue(), (id >> 16) & 0xff);
				assertTrue(name + " repeats an id of its type", ids.add(id));
			}
			assertNull(type.getSimpleName() + " shares its type byte", typeOfByte.put(typeByte, type.getSimpleName()));
		}
	}

	@Test
	public void styleableIndexesPointAtTheirAttrs() throws Exception {
		Map<String, int[]> sets = new HashMap<>();
		Map<String, Set<Integer>> indexes = new HashMap<>();
		for (Field field : R.styleable.class.getDeclaredFields()) {
			if (field.getType() == int[].class) {
				sets.put(field.getName(), (int[]) field.get(null));
				indexes.put(field.getName(), new HashSet<Integer>());
			}
		}
		for (Field field : R.styleable.class.getDeclaredFields()) {
			if (field.getType() != int.class) {
				continue;
			}
			String name = field.getName();
			String set = null;
			for (String candidate : sets.keySet()) {
				// The longest matching prefix wins, so with sets A and A_B, a field A_B_c is given
				// to A_B.
				if (name.startsWith(candidate + "_") && (set == null || candidate.length() > set.length())) {
					set = candidate;
				}
			}
			assertNotNull(name + " belongs to no set", set);
			int[] attrs = sets.get(set);
			int index = field.getInt(null);
			assertTrue(name + " is outside " + set, index >= 0 && index < attrs.length);
			assertTrue(name + " repeats an index", indexes.get(set).add(index));
			String attr = name.substring(set.length() + 1);
			if (attr.startsWith("android_")) {
				// Framework attrs are not in R.attr, so only their top byte 0x01 is checked.
				assertEquals(name + " framework attr", 0x01, attrs[index] >>> 24);
			} else {
				assertEquals(name, R.attr.class.getField(attr).getInt(null), attrs[index]);
			}
		}
		for (Map.Entry<String, int[]> set : sets.entrySet()) {
			// Each array slot needs its own index field, or the counts differ.
			assertEquals(set.getKey() + " index fields", set.getValue().length, indexes.get(set.getKey()).size());
		}
	}
}
