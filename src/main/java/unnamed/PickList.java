/*
 * Gathers values over one batch and turns them into a sorted pick list on first request.
 * beginBatch clears the three sets. The add methods fill them: allowed values by intersection,
 * suggested and prohibited values by union. computePickList caches its result, so values added
 * after it runs are not reflected until beginBatch clears the flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds a pick list from three sets gathered during a batch: allowed, suggested and prohibited
 * values.
 */
public class PickList implements ItemBatchListener {

	private static final Log LOG = LogFactory.getLog(PickList.class);

	private String name;
	/**
	 * Null means no allowed values were given in this batch, which differs from an empty set that
	 * allows nothing.
	 */
	private Set allowedValues;
	private Set prohibitedValues;
	private Set suggestedValues;

	/**
	 * Cached result of computePickList; it reflects the current batch only while computed is true.
	 */
	private List pickList;
	private boolean computed = false;

	public PickList(String name) {
		this.name = name;
	}

	public void beginBatch() {
		this.allowedValues = null;
		this.prohibitedValues = null;
		this.suggestedValues = null;
		// Clearing the flag makes the next computePickList rebuild from the new batch; the old
		// list is kept until then.
		this.computed = false;

		if (LOG.isDebugEnabled())
			LOG.debug(name + ": reset picklist");
	}

	public void addProhibitedValues(Collection values) {
		if (this.prohibitedValues == null)
			this.prohibitedValues = new HashSet();

		this.prohibitedValues.addAll(values);

		if (LOG.isDebugEnabled())
			LOG.debug(name + ": added " + values.size()
					+ " prohibited value(s) to picklist, prohibited size now = " + this.prohibitedValues.size());
	}

	public void addAllowedValues(Collection values) {
		// The first allowed collection seeds the set and each later one is intersected with it, so
		// only values that every source allows survive: {a,b} then {b,c} leaves {b}.
		if (this.allowedValues == null) {
			this.allowedValues = new HashSet();
			this.allowedValues.addAll(values);
		} else {
			this.allowedValues.retainAll(values);
		}
		if (LOG.isDebugEnabled())
			LOG.debug(name + ": added " + values.size()
					+ " allowed value(s) to picklist, allowed size now = " + this.allowedValues.size());
	}

	public void addSuggestedValues(Collection values) {
		if (this.suggestedValues == null)
			this.suggestedValues = new HashSet();

		this.suggestedValues.addAll(values);

		if (LOG.isDebugEnabled())
			LOG.debug(name + ": added " + values.size()
					+ " suggested value(s) to picklist, suggested size now = " + this.suggestedValues.size());
	}

	public List computePickList() {
		if (!this.computed) {
			this.computed = true;

			// With neither suggested nor allowed values there is no pick list at all, signalled by
			// null rather than by an empty list.
			if (this.suggestedValues == null && this.allowedValues == null) {
				this.pickList = null;
				if (LOG.isDebugEnabled())
					LOG.debug(name
						+ ": computed non-existing picklist, since suggested and allowed are null");
			} else {
				this.pickList = new ArrayList();

				// Suggested values form the base and are filtered by the allowed set when both
				// exist; allowed values form the base only when nothing was suggested.
				if (this.suggestedValues != null) {
					this.pickList.addAll(this.suggestedValues);
					if (LOG.isDebugEnabled())
						LOG.debug(name + ": computing picklist, added "
								+ this.suggestedValues.size()
								+ " suggested values, pick list size = " + this.pickList.size());

					if (this.allowedValues != null) {
						this.pickList.retainAll(this.allowedValues);
						if (LOG.isDebugEnabled())
							LOG.debug(name + ": computing picklist, retained "
								+ this.allowedValues.size()
								+ " allowed values, pick list size = " + this.pickList.size());
					}
				} else {
					this.pickList.addAll(this.allowedValues);
					if (LOG.isDebugEnabled())
						LOG.debug(name + ": computing picklist, added "
								+ this.allowedValues.size()
								+ " allowed values, pick list size = " + this.pickList.size());
				}

				// Prohibited values are removed last from whichever base was chosen; on their own
				// they never create a pick list.
				if (this.prohibitedValues != null) {
					this.pickList.removeAll(this.prohibitedValues);
					if (LOG.isDebugEnabled())
						LOG.debug(name + ": computing picklist, removed "
								+ this.prohibitedValues.size()
								+ " prohibited values, pick list size = " + this.pickList.size());
				}

				// null values aren't allowed in a pick list.
				this.pickList.remove(null);

				// The list comes from HashSet contents with no order of its own, so this
				// case-insensitive sort fixes it; for example "beta" sorts before "Gamma".
				Collections.sort(this.pickList,
						String.CASE_INSENSITIVE_ORDER);
			}
		}
		// Later calls return the same list object, so a caller that modifies it also changes the
		// cache.
		return this.pickList;
	}
}
