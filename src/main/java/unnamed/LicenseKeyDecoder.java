package unnamed;

import com.elrotix.core.license.License;
import com.elrotix.core.license.LicenseDecoder;

/**
 * Decoder for the keys supplied with each registered software product.
 * 
 * 
 */

public class LicenseKeyDecoder extends LicenseDecoder
{

  /**
   * Decoding mask.
   */
  static int KEY_MASK[] =
  { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

  /*
   * Assumptions: keyChars.length == 5 keyBytes.length == 3 acceptedChars: 2,
   * A-Z except I, O ; 3-9
   */
  private static byte[] decodeGroup(String keyChars)
  {
    final String acceptedChars = "2BCDEFGHJKLMNPQRSTUVWXYZA3456789";
    byte keyBytes[] = new byte[3];
    int bitPattern;

    bitPattern = (acceptedChars.indexOf(keyChars.charAt(0)) << 20) | 
                 (acceptedChars.indexOf(keyChars.charAt(1)) << 15) | 
                 (acceptedChars.indexOf(keyChars.charAt(2)) << 10) | 
                 (acceptedChars.indexOf(keyChars.charAt(3)) << 5) | 
                 (acceptedChars.indexOf(keyChars.charAt(4)) << 0);

    // A character outside the alphabet gives index -1, which sets the top bits and is rejected
    // here. A first character with index 16 or more sets bit 24 and is rejected too.
    if ((bitPattern & 0xFF000000) != 0)
      return null;

    keyBytes[0] = (byte) ((bitPattern & 0x00FF0000) >> 16);
    keyBytes[1] = (byte) ((bitPattern & 0x0000FF00) >> 8);
    keyBytes[2] = (byte) ((bitPattern & 0x000000FF) >> 0);

    return keyBytes;
  }

  private static byte[][] splitKeyGroups(String keyStr)
  {
    byte keyGroups[][] = new byte[5][];

    for (int i = 0; i < 5; i++)
    {
      // Key characters 0-4, 5-9 and so on up to 20-24 form the five groups.
      keyGroups[i] = decodeGroup(keyStr.substring(5 * i, 5 * (i + 1)));
      if (keyGroups[i] == null)
        return null;
    }

    return keyGroups;
  }

  private static byte[] decodeKeyBytes(String keyStr)
  {
    // Only 25 characters are accepted, making 5 groups of 3 bytes, 15 key bytes in all.
    if (keyStr.length() != 25)
      return null;

    byte keyBytes[] = new byte[15];
    byte keyGroups[][] = splitKeyGroups(keyStr);
    if (keyGroups == null)
      return null;

    for (int i = 0; i < 5; i++)
    {
      for (int j = 0; j < 3; j++)
      {
        keyBytes[3 * i + j] = (byte) (keyGroups[i][j] ^ KEY_MASK[3 * i + j]);
      }
    }

    return keyBytes;
  }

  /*
   * Compares the checksum bytes (positions 0, 3, 11 and 14) with the digest
   * of the key bytes in which those positions are zeroed.
   */
  private static boolean verifyChecksum(byte keyBytes[])
  {
    // Works on a copy so the stored checksum bytes in keyBytes survive for the comparison below.
    byte md5buffer[] = (byte[]) keyBytes.clone();
    md5buffer[0] = 0;
    md5buffer[3] = 0;
    md5buffer[11] = 0;
    md5buffer[14] = 0;
    byte maskBytes[] = deriveKeyMaterial(md5buffer);
    return keyBytes[0] == maskBytes[0] 
           && keyBytes[3] == maskBytes[1] 
           && keyBytes[11] == maskBytes[2]
           && keyBytes[14] == maskBytes[3];
  }

  /**
   * Creates a {@link License} instance from the specified key.
   * 
   * @param key
   *          The key.
   * @return A corresponding {@link License} instance, or <code>null</code>
   *         if the key is invalid.
   */
  public static License decode(String key)
  {
    String keyStr = LicenseUtils.formatKey(key);
    byte keyBytes[] = decodeKeyBytes(LicenseUtils.normalizeKey(keyStr));
    if (keyBytes == null)
      return null;
    if (!verifyChecksum(keyBytes))
      return null;

    // Multi-byte fields are big-endian. Masking with 0xFF stops sign extension, so bytes 0x01 and
    // 0xF4 at 5 and 6 give a copyNumber of 500.
    int licenseId = (keyBytes[7] & 0xFF) << 16 | (keyBytes[8] & 0xFF) << 8 | keyBytes[9] & 0xFF;
    int copyNumber = (keyBytes[5] & 0xFF) << 8 | keyBytes[6] & 0xFF;
    int productId = keyBytes[4] & 0xFF;
    int version = keyBytes[12] & 0xFF;
    int validDays = (keyBytes[1] & 0xFF) << 8 | keyBytes[2] & 0xFF;
    byte flags = (byte) (keyBytes[10] & 0xFF);
    return new ProductLicense(keyStr, licenseId, copyNumber, productId, version, validDays, flags);
  }

  /*
   * Writes the 15 key bytes as hex digits between a fixed prefix (9 bytes)
   * and suffix (11 bytes), digests the buffer and returns the low byte of the
   * first four digest words.
   */
  static byte[] deriveKeyMaterial(byte keyBytes[])
  {
    byte result[] = new byte[4];
    byte buffer[] =
    { 0, 0, 0, 0, 0, 0, 0, 0, 0,
      0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
      0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    // Each byte becomes two lower-case hex digits at offsets 9 to 38 of the 50-byte buffer. For
    // example, 0x0A becomes '0' then 'a'.
    for (int i = 0; i < 15; i++)
    {
      String hex = Integer.toString(keyBytes[i] & 0xFF, 16);
      // A single-digit value is padded with '0' so every byte takes exactly two positions.
      if (hex.length() == 1)
      {
        buffer[i * 2 + 9] = '0';
        buffer[i * 2 + 10] = (byte) (hex.charAt(0) & 0xFF);
      }
      else
      {
        buffer[i * 2 + 9] = (byte) (hex.charAt(0) & 0xFF);
        buffer[i * 2 + 10] = (byte) (hex.charAt(1) & 0xFF);
      }
    }

    int digest[] = new Md5Digest(buffer).digest();
    result[0] = (byte) (digest[0] & 0xFF);
    result[1] = (byte) (digest[1] & 0xFF);
    result[2] = (byte) (digest[2] & 0xFF);
    result[3] = (byte) (digest[3] & 0xFF);
    return result;
  }

}
