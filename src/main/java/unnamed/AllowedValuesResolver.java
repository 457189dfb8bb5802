package unnamed;

import com.cdesg.util.PrimitiveArrayHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * AllowedValuesResolver returns the "allowed values"
 * of a field, computed from the rules of that field.
 */
public class AllowedValuesResolver {
    /**
     * Static member for logging.
     */
    private static final Log log = LogFactory.getLog(AllowedValuesResolver.class);

    /**
     * Id of the field for which allowed values are computed.
     */
    private int fieldId;

    /**
     * Type bits of the field.
     */
    private int typeBits;

    /**
     * Projectcontext will hold connection to backend.
     */
    private TfsClientContext context;

    /**
     * Create allowed value resolver.
     *
     * @param field is the id of field.
     * @param bits  of field.
     * @param ctx   contains the projectinfos to resolve.
     */
    public AllowedValuesResolver(int field, int bits, TfsClientContext ctx) {
        fieldId = field;
        typeBits = bits;
        context = ctx;
    }

    /**
     * Get allowed Values.
     *
     * @return the allowed values, or null if there are none.
     */
    public String[] getAllowedValues() {
        if (log.isDebugEnabled()) {
            log.debug("computing allowed values for field: " + fieldId);
        }
        // The type bits are tested before any id. Bits 0xa3 mask to 0xa0 and use the settings path
        // whatever the id is; 0xb0 does not.
        if ((typeBits & 0xf0) == 0xa0) {
            return valuesForField(fieldId);
        } else if (fieldId == -12) {
            return rootValues();
        } else if (fieldId == -11) {
            // This field gets null, while a field with no applicable rules gets an empty array.
            return emptyValues();
        } else if (fieldId == -1) {
            return workItemTypeValues();
        } else {
            return collectRuleValues(fieldId);
        }
    }

    /**
     * Get values for field.
     */
    private String[] valuesForField(int fieldId) {
        HierarchyNode[] settings = context.getDescriptor().getHierarchy().getNodesOfType(fieldId);
        return collectNames(settings);
    }

    /**
     * Collect rootvalues.
     *
     * @return root names as allowed values.
     */
    private String[] rootValues() {
        HierarchyNode[] settings = context.getDescriptor().getHierarchy().getAll();
        return collectNames(settings);
    }

    /**
     * Collect empty value.
     *
     * @return null.
     */
    private String[] emptyValues() {
        return null;
    }

    /**
     * Collect the values of constant set -2.
     *
     * @return constant values as allowed values.
     */
    private String[] workItemTypeValues() {
        // All four flags are true here, unlike rule-based lookups, which take their flags from the
        // bucket.
        FieldIndex set = context.getDescriptor().getConstantTable().createCursor(
            -2, true, true, true, true);
        return set.getNames();
    }

    /**
     * Collect the names into an array.
     *
     * @param settings is a list with names.
     * @return an array of settings values (as string).
     */
    private String[] collectNames(HierarchyNode[] settings) {
        // The set drops duplicate names, so the array order is unspecified.
        Set values = new HashSet();
        for (int i = 0; i < settings.length; i++) {
            values.add(settings[i].getName());
        }
        String[] result = (String[]) values.toArray(new String[values.size()]);
        return result;
    }

    /**
     * Get rule values as <code>String</code> array.
     *
     * @param fieldId id of the field whose rules are used.
     */
    private String[] collectRuleValues(int fieldId) {
        // There is one slot per combination of the four rule flags. Rules with equal flags share
        // one constant-set lookup.
        List[] rootIds = new List[16];
        Set lfield_ids = new HashSet();
        FieldRecord[] rules = context.getDescriptor().getRules().getRulesSettingField(fieldId);

        if (log.isTraceEnabled()) {
            log.trace("allowed values(" + this.fieldId + "): found " +
                rules.length + " candidate rule(s)");
        }
        for (int i = 0; i < rules.length; ++i) {
            if (isRuleApplicable(rules[i])) {
                if (log.isDebugEnabled()) {
                    log.debug("allowed values for " + this.fieldId +
                        " using rule " + rules[i].getId() + ": " +
                        "thenConst=" + rules[i].getThenConstId() +
                        " oneLevel=" + rules[i].isOneLevel() +
                        " twoPlus=" + rules[i].isTwoPlus() +
                        " leaf=" + rules[i].isLeaf() +
                        " interior=" + rules[i].isInterior()
                    );
                }
                // Example: oneLevel and leaf set give 8 + 2 = 10.
                int index = ruleBucket(rules[i]);
                if (rootIds[index] == null) {
                    rootIds[index] = new ArrayList();
                }
                rootIds[index].add(new Integer(rules[i].getThenConstId()));
            }
        }
        // The union over buckets drops duplicates. The result is empty, never null, when no rule
        // applies.
        for (int i = 0; i < rootIds.length; ++i) {
            if (rootIds[i] != null) {
                FieldIndex l_constfield_ids =
                    constantSetFor(rootIds[i], i);
                lfield_ids.addAll(l_constfield_ids.getItems());
            }
        }

        String[] result = (String[]) lfield_ids.toArray(new String[]{});
        return result;
    }

    /**
     * Check if rule is suitable.
     *
     * @param rule is the field record as rule to test.
     */
    private boolean isRuleApplicable(FieldRecord rule) {
        boolean result = false;
        // Suggestion is tested first, so a rule that is both suggestion and deny-write skips the
        // deny-write checks.
        if (rule.isSuggestion()) {
            /* any rule which is a suggestions rule is applicable */
            result = true;
        } else if (rule.isDenyWrite()) {
            /* a denywrite rule is applicable unless one of these holds */
            result = !rule.isPatternMatch()
                && !SpecialConstants.isSpecial(rule.getThenConstId())
                && rule.getUnless() != rule.getThenNot();
        }

        /* now figure why it was rejected - for debugging */
        if (!result && log.isTraceEnabled()) {
            // This block only logs why a rule was rejected and never changes the result.
            if (!rule.isDenyWrite() && !rule.isSuggestion()) {
                log.trace("allowedvalues(" + fieldId + "): " +
                    "rejecting rule " + rule.getId() + " - " +
                    "not a denywrite or a suggestion rule");
            }
            if (rule.isDenyWrite()) {
                if (rule.isPatternMatch()) {
                    log.trace("allowedvalues(" + fieldId + "): " +
                        "rejecting denywrite rule " + rule.getId() + " - " +
                        "a pattern match rule");
                } else if (SpecialConstants.isSpecial(rule.getThenConstId())) {
                    log.trace("allowedvalues(" + fieldId + "): " +
                        "rejecting denywrite rule " + rule.getId() + " - " +
                        "thenconstid is a special constant");
                } else if (rule.getUnless() == rule.getThenNot()) {
                    log.trace("allowedvalues(" + fieldId + "): " +
                        "rejecting denywrite rule " + rule.getId() + " - " +
                        "unless == thennot");
                }
            }
        }

        return result;
    }

    /**
     * Returns the rule bucket (0..15), built from the flags
     * oneLevel (8), twoPlus (4), leaf (2) and interior (1).
     *
     * @param rule is the (internal) rule to compute the bucket for.
     */
    private int ruleBucket(FieldRecord rule) {
        // The four flags are encoded as bits, giving a value from 0 to 15. constantSetFor decodes
        // them the same way.
        int result =
            (rule.isOneLevel() ? 8 : 0)
                + (rule.isTwoPlus() ? 4 : 0)
                + (rule.isLeaf() ? 2 : 0)
                + (rule.isInterior() ? 1 : 0);
        return result;
    }

    /**
     * Get the constant set for the given root ids.
     *
     * @param rootList are the root constant ids.
     * @param bucket is the rule bucket holding the flags.
     * @return the constant set.
     */
    private FieldIndex constantSetFor(List rootList,
                                      int bucket) {
        int[] rootIds = new int[rootList.size()];
        for (int i = 0; i < rootIds.length; ++i) {
            rootIds[i] = ((Integer) rootList.get(i)).intValue();
        }
        /* note that bucket represents the bit members, not the rule id */
        boolean oneLevel = bucket / 8 == 1;
        bucket = bucket % 8;
        boolean twoPlus = bucket / 4 == 1;
        bucket = bucket % 4;
        boolean leaf = bucket / 2 == 1;
        bucket = bucket % 2;
        boolean interior = bucket / 1 == 1;

        FieldIndex tree = context.getDescriptor().getConstantTable().createCursor(
            rootIds, oneLevel, twoPlus, leaf, interior);
        if (log.isTraceEnabled()) {
            log.trace("constant set from root ids " +
                PrimitiveArrayHelpers.asList(rootIds).toString() +
                " (oneLevel=" + oneLevel + " twoPlus=" + twoPlus +
                " leaf=" + leaf + " interior=" + interior + "): " + tree.getSummary());
        }

        return tree;
    }
}
