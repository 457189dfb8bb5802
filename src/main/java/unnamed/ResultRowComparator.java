/*
 * Orders FieldRecord rows by comparing four field groups, from the fourth group down to the first.
 * If no group decides, it compares whether each row has an if field and, if both do, their ranks.
 * Last, it checks whether each row refers back to its own then field. The first group that differs
 * decides the order: a row whose group field is set sorts after one whose field is not. Between
 * two set fields, the row with more nonzero const ids sorts later.
 */
package unnamed;

import java.util.Comparator;

public class ResultRowComparator implements Comparator {

	/**
	 * Shared boxed results let compareGroup return null to mean no difference, so compare moves on
	 * to the next group.
	 */
	private static final Integer ONE = new Integer(1);
	private static final Integer MINUS_ONE = new Integer(-1);

	public int compare(Object o1, Object o2) {
		FieldRecord first = (FieldRecord) o1;
		FieldRecord second = (FieldRecord) o2;

		Integer result = compareGroup(first.getField4Id(), first.getField4IsConstId(),
				first.getField4WasConstId(), second.getField4Id(), second.getField4IsConstId(),
				second.getField4WasConstId());
		if (result == null) {
			result = compareGroup(first.getField3Id(), first.getField3IsConstId(), first
					.getField3WasConstId(), second.getField3Id(), second.getField3IsConstId(),
					second.getField3WasConstId());
		}
		if (result == null) {
			result = compareGroup(first.getField2Id(), first.getField2IsConstId(),
					first.getField2WasConstId(), second.getField2Id(), second
							.getField2IsConstId(), second.getField2WasConstId());
		}
		if (result == null) {
			result = compareGroup(first.getField1Id(), first.getField1IsConstId(),
					first.getField1WasConstId(), second.getField1Id(), second
							.getField1IsConstId(), second.getField1WasConstId());
		}
		if (result != null)
			return result.intValue();

		// A row with an if field sorts after one without; when both rows have one, rankOf decides.
		if (first.getIfFieldId() != 0 && second.getIfFieldId() == 0)
			return 1;
		if (second.getIfFieldId() != 0 && first.getIfFieldId() == 0)
			return -1;

		if (first.getIfFieldId() != 0 && second.getIfFieldId() != 0) {
			// The difference ranges from -2 to 2; for example, a placeholder against a plain row
			// gives 3 - 1 = 2, so the placeholder sorts later.
			int k = rankOf(first) - rankOf(second);
			if (k != 0)
				return k;
		}

		// A self-referencing row sorts before one that is not; if both or neither are, the rows
		// compare equal.
		boolean firstIsSelfRef = isSelfReferencing(first);
		boolean secondIsSelfRef = isSelfReferencing(second);
		if (firstIsSelfRef && !secondIsSelfRef)
			return -1;
		else if (!firstIsSelfRef && secondIsSelfRef)
			return 1;

		return 0;
	}

	/**
	 * Example: a1=5, b1=7, c1=0 against a2=3, b2=7, c2=9 gives k1=1 and k2=2, so the result is -1
	 * and the first row sorts earlier.
	 */
	private Integer compareGroup(int a1, int b1, int c1, int a2, int b2, int c2) {
		if (a1 != 0 && a2 == 0)
			return ONE;
		if (a1 == 0 && a2 != 0)
			return MINUS_ONE;
		if (a1 != 0 && a2 != 0) {
			int k1 = ((b1 != 0 ? 1 : 0) + (c1 != 0 ? 1 : 0));
			int k2 = ((b2 != 0 ? 1 : 0) + (c2 != 0 ? 1 : 0));
			if (k1 != k2)
				return new Integer(k1 - k2);
		}
		return null;
	}

	/**
	 * A placeholder (IfConstID OLD_VALUE) gets 3, hasFlag1000 gets 2, and others get 1. Higher values sort
	 * later.
	 */
	private int rankOf(FieldRecord record) {
		if (isPlaceholder(record))
			return 3;

		if (record.hasFlag1000())
			return 2;

		return 1;
	}

	private boolean isPlaceholder(FieldRecord record) {
		return record.getIfConstId() == SpecialConstants.OLD_VALUE;
	}

	/**
	 * True when any of the four pairs has its first id equal to getThenFieldId() and its second equal to
	 * EMPTY.
	 */
	private boolean isSelfReferencing(FieldRecord record) {
		int thenFieldId = record.getThenFieldId();
		return ((record.getField1Id() == thenFieldId && record.getField1IsConstId() == SpecialConstants.EMPTY)
				|| (record.getField2Id() == thenFieldId && record.getField2IsConstId() == SpecialConstants.EMPTY)
				|| (record.getField3Id() == thenFieldId && record.getField3IsConstId() == SpecialConstants.EMPTY) || (record
				.getField4Id() == thenFieldId && record.getField4IsConstId() == SpecialConstants.EMPTY));
	}
}
