/*
 * Applies the work item rules of an item's area to its fields in two passes. The first pass fills
 * empty fields from default rules. The second gathers suggestions, allowed and forbidden values,
 * patterns and emptiness or read-only limits into one Limits per field. A last loop sets each
 * limited field's status from its Limits. holds, condition and is decide whether a rule's
 * conditions match, comparing values case-insensitively in their text form. The constant tables in
 * the client context supply the names and sets behind constant ids.
 */
package unnamed;

import com.elrotix.core.workitem.fields.FieldStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Runs the rules of a work item's area (the rule cache, LinkTypeIndex, gives those of the area
 * node and those its ancestors pass down, less those not for the current user) over its fields:
 * <ul>
 * <li>A rule holds when each of its conditions does: FldNID is the field, FldNIsConstID the value
 * it has and FldNWasConstID the value it had (0 for any), and IfFldID has the value IfConstID.
 * If2FldID only names a field the rule depends on.</li>
 * <li>A default rule (flag 0x1000) gives an empty field the constant ThenConstID: a value, the
 * current user, or a value the server sets on save (its time, its user).</li>
 * <li>A deny-write rule (0x4) limits the field to the values of the constant set ThenConstID when
 * exactly one of unless (0x1) and then-not (0x2) is set, and forbids them otherwise (as
 * AllowedValuesResolver reads it). Forbidding no value makes the field required; limiting it to
 * its old value makes it read-only. With the pattern flag (0x800), the constant is a pattern
 * (PatternMatcher) the value must, or must not, match.</li>
 * <li>A suggestion rule (0x8) adds the set's values to the pick list.</li>
 * </ul>
 * Each field's status then tells the first rule it breaks; a value that could not be converted
 * keeps its own status.
 */
public class RuleEngine {

    private TfsClientContext context;

    public RuleEngine(TfsClientContext context) {
        this.context = context;
    }

    public void apply(WorkItemContext item) {
        WorkItemFields fields = item.getFields();
        // Fields are prepared before any rule reads them, and refreshFields runs on both exits.
        fields.prepareFields();
        // A work item read only in part (a page of a query) may not hold its area: no rules then.
        if (fields.lookupField(-2).getValue() == null) {
            fields.refreshFields();
            return;
        }

        LinkTypeIndex.LinkSet view = context.getServerInfo().getView(fields.getAreaId());
        // Forward links come before reverse links, and that order decides which default rule is
        // applied first.
        List rules = new ArrayList(view.forwardLinks);
        rules.addAll(view.reverseLinks);

        // Defaults run before the limits pass, so holds and check in the second pass see the
        // defaulted values. Since applyDefault skips fields that already have a value, the first
        // matching default rule for a field wins.
        for (Iterator i = rules.iterator(); i.hasNext();) {
            FieldRecord rule = (FieldRecord) i.next();
            if (rule.hasFlag1000() && fields.hasFieldId(rule.getThenFieldId()) && holds(rule, fields)) {
                applyDefault(rule, fields.lookupField(rule.getThenFieldId()));
            }
        }

        Map limits = new HashMap();
        for (Iterator i = rules.iterator(); i.hasNext();) {
            FieldRecord rule = (FieldRecord) i.next();
            // Default rules are skipped here, as are rules for fields the item lacks and rules
            // whose conditions fail.
            if (rule.hasFlag1000() || !fields.hasFieldId(rule.getThenFieldId()) || !holds(rule, fields)) {
                continue;
            }
            WorkItemField field = fields.lookupField(rule.getThenFieldId());
            // A holding rule creates the field's Limits even when it only suggests values, so the
            // field still gets a status from check.
            Limits limit = (Limits) limits.get(field);
            if (limit == null) {
                limit = new Limits();
                limits.put(field, limit);
            }
            if (rule.isSuggestion()) {
                field.getPickListSink().addSuggestedValues(values(rule));
            }
            if (rule.isDenyWrite()) {
                addLimit(rule, field, limit);
            }
        }

        for (Iterator i = fields.iterator(); i.hasNext();) {
            WorkItemField field = (WorkItemField) i.next();
            Limits limit = (Limits) limits.get(field);
            // Fields with no holding rule keep their status, and so do fields whose conversion
            // failed.
            if (field.getConversionStatus() == FieldStatus.VALID && limit != null) {
                field.setStatus(limit.check(field));
            }
        }
        fields.refreshFields();
    }

    private boolean holds(FieldRecord rule, WorkItemFields fields) {
        // Every condition slot must pass; an unused slot has field id 0 and passes.
        return condition(fields, rule.getField1Id(), rule.getField1IsConstId(), rule.getField1WasConstId())
                && condition(fields, rule.getField2Id(), rule.getField2IsConstId(), rule.getField2WasConstId())
                && condition(fields, rule.getField3Id(), rule.getField3IsConstId(), rule.getField3WasConstId())
                && condition(fields, rule.getField4Id(), rule.getField4IsConstId(), rule.getField4WasConstId())
                && condition(fields, rule.getIfFieldId(), rule.getIfConstId(), 0);
    }

    private boolean condition(WorkItemFields fields, int fieldId, int isConstId, int wasConstId) {
        if (fieldId == 0) {
            return true;
        }
        if (!fields.hasFieldId(fieldId)) {
            // A condition on a field the item does not have makes the rule fail.
            return false;
        }
        WorkItemField field = fields.lookupField(fieldId);
        // A const id of 0 accepts any value, so a slot can test only the current value, only the
        // original one, or both.
        return (isConstId == 0 || is(field, field.getValue(), isConstId))
                && (wasConstId == 0 || is(field, field.getOriginalValue(), wasConstId));
    }

    private boolean is(WorkItemField field, Object value, int constId) {
        if (constId == SpecialConstants.EMPTY) {
            // The EMPTY constant matches only a null value.
            return value == null;
        }
        String name = constantName(constId);
        // Comparison is on text and ignores case: the constant "Active" matches the value
        // "active".
        return value != null && name != null && name.equalsIgnoreCase(text(field, value));
    }

    private void applyDefault(FieldRecord rule, WorkItemField field) {
        if (field.getValue() != null) {
            // A default never overwrites a value that is already there.
            return;
        }
        int constId = rule.getThenConstId();
        switch (constId) {
        case SpecialConstants.EMPTY:
        // EMPTY and OLD_VALUE as defaults leave the field untouched.
        case SpecialConstants.OLD_VALUE:
            break;
        case SpecialConstants.CURRENT_USER:
            field.setValue(context.getCurrentUserDisplayName(), ChangeSource.RULE);
            break;
        case SpecialConstants.SERVER_DATE_TIME:
            // Server-set values are recorded as the field's type rather than a value, and
            // Limits.check counts such a field as not empty.
            field.setType(ServerValueKind.SERVER_DATE_TIME);
            break;
        case SpecialConstants.SERVER_CURRENT_USER:
            field.setType(ServerValueKind.SERVER_CURRENT_USER);
            break;
        default:
            // Any other special constant is not supported as a default and aborts the run.
            if (SpecialConstants.isSpecial(constId)) {
                throw new UnhandledRuleStateException(rule, String.valueOf(constId));
            }
            field.setValue(constantName(constId), ChangeSource.RULE);
        }
    }

    private void addLimit(FieldRecord rule, WorkItemField field, Limits limit) {
        // Exactly one of the two flags means limit to the set. With unless set and then-not clear
        // it limits; with both set or both clear it forbids.
        boolean only = rule.getUnless() != rule.getThenNot();
        int constId = rule.getThenConstId();
        if (rule.isPatternMatch()) {
            limit.patterns.add(new Object[] { new PatternMatcher(constantName(constId)), Boolean.valueOf(only) });
        } else if (constId == SpecialConstants.EMPTY) {
            if (only) {
                // Limiting a field to empty means it must stay empty; forbidding empty makes it
                // required.
                limit.mustBeEmpty = true;
            } else {
                limit.required = true;
            }
        } else if (constId == SpecialConstants.OLD_VALUE && only) {
            limit.readOnly = true;
            // The field is also marked read-only at once, besides the status check on user
            // changes.
            field.setReadOnly(true);
        } else if (SpecialConstants.isSpecial(constId)) {
            throw new UnhandledRuleStateException(rule, String.valueOf(constId));
        } else if (only) {
            Set names = values(rule);
            Set values = lowerCase(names);
            field.getPickListSink().addAllowedValues(names);
            // Several limiting rules narrow the allowed set to what they share: {A,B,C} and
            // {B,C,D} leave {B,C}. The pick list receives every rule's names.
            if (limit.allowed == null) {
                limit.allowed = values;
            } else {
                limit.allowed.retainAll(values);
            }
        } else {
            Set names = values(rule);
            field.getPickListSink().addProhibitedValues(names);
            // Forbidden values from several rules add up.
            limit.prohibited.addAll(lowerCase(names));
        }
    }

    /** The names of the rule's constant set, expanded by its flags. */
    private Set values(FieldRecord rule) {
        // The rule's level and leaf flags decide how the constant set is expanded into names.
        return context.getDescriptor().getConstantTable().createCursor(rule.getThenConstId(), rule.isOneLevel(),
                rule.isTwoPlus(), rule.isLeaf(), rule.isInterior()).getItems();
    }

    private String constantName(int constId) {
        return context.getDescriptor().getConstants().getNameById(constId);
    }

    private static String text(WorkItemField field, Object value) {
        // Strings are compared as they stand; other values go through the field's converter to get
        // their text.
        return value instanceof String ? (String) value : field.getDefinition().getConverter().asString(value);
    }

    private static Set lowerCase(Set values) {
        Set result = new HashSet();
        for (Iterator i = values.iterator(); i.hasNext();) {
            Object value = i.next();
            if (value != null) {
                // Both sides are lower-cased with the ENGLISH locale, so the same text always
                // compares equal, and null entries are dropped.
                result.add(value.toString().toLowerCase(Locale.ENGLISH));
            }
        }
        return result;
    }

    /**
     * What the deny-write rules ask of one field.
     */
    private static class Limits {
        boolean required;
        boolean mustBeEmpty;
        boolean readOnly;
        /** Lower-cased; null when no rule limits the values. */
        Set allowed;
        Set prohibited = new HashSet();
        /** Pairs of PatternMatcher and Boolean (must match). */
        List patterns = new ArrayList();

        FieldStatus check(WorkItemField field) {
            Object value = field.getValue();
            // A field counts as empty only with no value and no server-set type.
            boolean empty = value == null && field.getType() == null;
            // Checks run in a fixed order, and the first one that fails gives the status.
            if (required && empty) {
                return FieldStatus.INVALID_EMPTY;
            }
            if (mustBeEmpty && !empty) {
                return FieldStatus.INVALID_NOT_EMPTY;
            }
            // Read-only is broken only by a user change; changes made by rules pass.
            if (readOnly && field.isDirty() && field.getChangeSource() == ChangeSource.USER) {
                return FieldStatus.INVALID_READ_ONLY;
            }
            if (value == null) {
                // Once the emptiness checks pass, a null value passes every other limit.
                return FieldStatus.VALID;
            }
            String lower = text(field, value).toLowerCase(Locale.ENGLISH);
            if ((allowed != null && !allowed.contains(lower)) || prohibited.contains(lower)) {
                return FieldStatus.INVALID_LIST_VALUE;
            }
            for (Iterator i = patterns.iterator(); i.hasNext();) {
                Object[] pattern = (Object[]) i.next();
                // The flag says whether the pattern must match (true) or must not match (false);
                // any mismatch gives INVALID_FORMAT.
                if (((PatternMatcher) pattern[0]).matches(text(field, value)) != ((Boolean) pattern[1]).booleanValue()) {
                    return FieldStatus.INVALID_FORMAT;
                }
            }
            return FieldStatus.VALID;
        }
    }
}
