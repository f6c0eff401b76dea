/*
 * Raw Comparator ordered by kind: 0 sorts ContactModel objects by their last-used text, and any
 * other value sorts Double values. Elements of another type throw ClassCastException.
 */
package app.contact;

import com.talvatec.data.ContactModel;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
        case 0:
            return compareByLastUsedOn(obj, obj2);
        default:
            // Double.compareTo puts NaN after every number and -0.0 before 0.0.
            return ((Double) obj).compareTo((Double) obj2);
        }
    }

    // Contacts missing a last-used value sort before the others and compare as equal to each other.
    private static int compareByLastUsedOn(Object contactModel, Object contactModel2) {
        String lastUsedOn = ((ContactModel) contactModel).getLastUsedOn();
        String lastUsedOn2 = ((ContactModel) contactModel2).getLastUsedOn();
        if (lastUsedOn == null || lastUsedOn2 == null)
            return lastUsedOn == null ? (lastUsedOn2 == null ? 0 : -1) : 1;
        // Trimmed strings compare character by character, so " 2" sorts after "10" because '2'
        // exceeds '1'.
        return lastUsedOn.trim().compareTo(lastUsedOn2.trim());
    }
}
