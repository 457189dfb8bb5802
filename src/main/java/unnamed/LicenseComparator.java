/*
 * Orders licenses so that a greater result means a preferred license; getLicenses sorts ascending
 * and then reverses, so the most preferred comes first. The checks run in a fixed order, and the
 * first one that tells the two apart decides.
 */
package unnamed;

import com.elrotix.core.license.LicenseFlag;

import java.util.Comparator;
import java.util.Date;

public class LicenseComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        ProductLicense l1 = (ProductLicense) o1;
        ProductLicense l2 = (ProductLicense) o2;
        Date today = new Date();

        // A non-CODEPLEX license outranks a CODEPLEX one only while its own grace date is unset or
        // still after now; otherwise the later checks decide.
        if (!l1.isFlagSet(LicenseFlag.CODEPLEX) && l2.isFlagSet(LicenseFlag.CODEPLEX)
                && ((l1.getExpireGraceDate() == null) || l1.getExpireGraceDate().after(today))) {
            return 1;
        }
        if (l1.isFlagSet(LicenseFlag.CODEPLEX) && !l2.isFlagSet(LicenseFlag.CODEPLEX)
                && ((l2.getExpireGraceDate() == null) || l2.getExpireGraceDate().after(today))) {
            return -1;
        }
        // A license with no expiry date outranks a dated one, and between two dated licenses the
        // later expiry wins.
        if ((l1.getExpireDate() == null) && (l2.getExpireDate() != null)) {
            return 1;
        }
        if ((l1.getExpireDate() != null) && (l2.getExpireDate() == null)) {
            return -1;
        }
        if ((l1.getExpireDate() != null) && (l2.getExpireDate() != null)
                && l1.getExpireDate().after(l2.getExpireDate())) {
            return 1;
        }
        if ((l1.getExpireDate() != null) && (l2.getExpireDate() != null)
                && l1.getExpireDate().before(l2.getExpireDate())) {
            return -1;
        }
        // After that, ENTERPRISE beats non-ENTERPRISE, and then product, version and quantity are
        // compared in turn, with the larger winning. The result is 0 only when everything ties.
        if (l1.isFlagSet(LicenseFlag.ENTERPRISE) && !l2.isFlagSet(LicenseFlag.ENTERPRISE)) {
            return 1;
        }
        if (!l1.isFlagSet(LicenseFlag.ENTERPRISE) && l2.isFlagSet(LicenseFlag.ENTERPRISE)) {
            return -1;
        }
        if (l1.getProduct().compareTo(l2.getProduct()) > 0) {
            return 1;
        }
        if (l1.getProduct().compareTo(l2.getProduct()) < 0) {
            return -1;
        }
        if (l1.getVersion().compareTo(l2.getVersion()) > 0) {
            return 1;
        }
        if (l1.getVersion().compareTo(l2.getVersion()) < 0) {
            return -1;
        }
        if (l1.getQuantity() > l2.getQuantity()) {
            return 1;
        }
        if (l1.getQuantity() < l2.getQuantity()) {
            return -1;
        }
        return 0;
    }
}
