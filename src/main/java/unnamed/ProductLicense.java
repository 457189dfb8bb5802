/*
 * Holds the fields of a product license and answers licensing questions from them. Expiry dates
 * are counted in days from the license epoch in LicenseUtils, with a fixed 15-day grace period
 * after expiry. isValid needs both a product and version match against the running product and a
 * grace date that has not passed. Flags is a byte bitmask tested against LicenseFlag values, and
 * equality rests on the license key alone.
 */
package unnamed;

import com.cdesg.util.Check;
import com.elrotix.core.license.License;
import com.elrotix.core.license.LicenseFlag;
import com.elrotix.core.license.LicenseProduct;
import com.elrotix.core.license.LicenseVersion;
import com.elrotix.core.license.RunningProduct;

import java.util.Date;

/**
 * Provides information about a product license.
 */
public class ProductLicense extends License
{
	private String licenseKey;
    private int userId;
    private int quantity;
    private int productId;
    private int versionId;
	
    private int expireDays;
    
    private byte flags;
	
    /**
     * Package-private, so licenses are created only by code in this package.
     */
    ProductLicense(String key, int userId, int qty, int product, int version, int expire, byte flags)
    {
		this.licenseKey = key;
		this.userId = userId;
		this.quantity = qty;
		this.productId = product;
		this.versionId = version;
		this.expireDays = expire;
		this.flags = flags;
    }
    
    public String getLicenseKey()
    {
        return licenseKey;
    }

	public int getUserID() {
		return userId;
	}

	public int getQuantity() {
		return this.quantity;
	}

	public LicenseProduct getProduct() 
	{
		LicenseProduct product = LicenseProduct.getLicenseProduct(this.productId);
		
		// An id with no matching LicenseProduct fails here, so isLicensed and isValid throw
		// instead of returning false.
		if (product == null)
			throw new RuntimeException("Unknown product key");
		
		return product;
	}
	
	public LicenseVersion getVersion() 
	{
		return new LicenseVersion(this.versionId);
	}
	
	public int getExpire() {
		return this.expireDays;
	}
	
	public java.util.Date getExpireDate() {
		// A day count of 0 means no expiry: null is returned, and isExpired, isGraceExpired and
		// the expiry check in isActivationRequired then treat the license as never expiring.
		if(this.expireDays == 0) {
			return null;
		} else {
			// The 24L factor makes the product a long, so large day counts cannot overflow int;
			// for example, 10 days gives the epoch plus 864,000,000 ms.
			return new Date(LicenseUtils.getLicenseEpoch() + (this.expireDays * 24L * 60L * 60L * 1000L));
		}
	}
	
	public java.util.Date getExpireGraceDate() {
		if(this.expireDays == 0) {
			return null;
		} else {
			// Grace ends 15 days after expiry; for example, 10 days gives the epoch plus 25 days.
			return new Date(LicenseUtils.getLicenseEpoch() + ((this.expireDays + 15) * 24L * 60L * 60L * 1000L));
		}
	}
	
	public boolean isFlagSet(LicenseFlag flag) {
		Check.notNull(flag);
		
		int flagValue = flag.getValue();
		// Every bit of the flag value must be set, so a multi-bit flag matches only when all of
		// its bits are present.
		return (this.flags & flagValue) == flagValue;
	}
	
	public boolean isDemo() {
		return getExpire() != 0 && getUserID() == 0;
	}
	
	public boolean isValid() {
		return isLicensed(RunningProduct.getLicenseProduct(), RunningProduct
				.getLicenseVersion())
				&& !isGraceExpired();
	}
	
	public boolean isLicensed(LicenseProduct lp, LicenseVersion lv) {
		Check.notNull(lp);
		Check.notNull(lv);

		if (!getProduct().isLicensed(lp))
			return false;
		if (!getVersion().isLicensed(lv))
			return false;
		return true;
	}
	
	public boolean isExpired() {
		return (getExpireDate() != null && getExpireDate().before(new Date()));
	}
	
	public boolean isGraceExpired() {
		return (getExpireGraceDate() != null && getExpireGraceDate().before(new Date()));
	}
		
	public boolean isActivationRequired() {
		if (isFlagSet(LicenseFlag.ENTERPRISE))
			return false;
		// A license with an expiry date and no user id, the same case isDemo tests, needs no
		// activation.
		if (getExpireDate() != null && getUserID() == 0)
			return false;
		return true;
	}
	
	/**
     * @throws NullPointerException
     *             if the other license's key is null
     */
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (obj.getClass() != getClass())
			return false;
		if (obj == this)
			return true;

		ProductLicense wmf = (ProductLicense) obj;
		
		return wmf.licenseKey.equals(this.licenseKey);
	}
}
