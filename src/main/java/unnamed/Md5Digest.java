/*
 * Computes a 128-bit digest of a byte array in the MD5 style, all inside the constructor. padInput
 * pads the bytes, packs them into little-endian 32-bit words and seeds four registers;
 * processBlocks then runs four rounds of sixteen steps over each 16-word block. padInput has to
 * run first, because the rounds read both the words and the seeded registers. The result stays in
 * the registers, and digest returns them as four ints in the order A, B, C, D.
 */
package unnamed;

public class Md5Digest {

	private int regA;
	private int regB;
	private int regC;
	private int regD;
	private int words[];
	private int wordCount;

	/**
	 * All the work happens here, so one instance covers exactly one input and cannot take more.
	 */
	Md5Digest(byte[] string) {
		padInput(string);
		processBlocks();
	}

	/**
	 * Builds a new array on every call, so a caller changing it does not touch the stored
	 * registers.
	 */
	public int[] digest() {
		return new int[] { regA, regB, regC, regD };
	}

	/**
	 * Pads the input to a multiple of 512 bits, appends the bit length and
	 * splits the result into little-endian words.
	 */
	private void padInput(byte[] string) {
		// Message length in bits, written later as the last eight bytes of the padded data.
		long fullLength = string.length * 8;

		// Padding brings the total to a multiple of 64 bytes, with room for the 0x80 marker byte
		// and the eight length bytes. For example, 3 input bytes give 61 and a total of 64, 55
		// give 9 and a total of 64, and 56 leave no room for the length, so they give 72 and a
		// total of 128.
		int betweenLengthOf = string.length % 64;
		int betweenLength;
		if (betweenLengthOf < 64 - 8) {
			betweenLength = 64 - betweenLengthOf;
		} else {
			betweenLength = (64 - betweenLengthOf) + 64;
		}

		int fullSize = string.length + betweenLength;
		// A new Java array starts zeroed, so every byte between the marker and the length is
		// already 0.
		byte[] data = new byte[fullSize];
		for (int i = 0; i < string.length; i++) {
			data[i] = string[i];
		}

		// This index always exists, because betweenLength is at least 9.
		data[string.length] = (byte) 0x80;
		for (int i = data.length + 1; i < fullSize - 8; i++) {
			data[i] = 0;
		}

		long tempLength = fullLength;
		// Writes the bit length low byte first into the last eight bytes; 3 input bytes store 24
		// at fullSize - 8 and zeros in the seven bytes after it.
		for (int zoff = 0; zoff < 8; zoff++) {
			data[fullSize - 8 + zoff] = (byte)(tempLength & 255);
			tempLength >>= 8;
		}

		regA = 0x67452301;
		regB = 0xefcdab89;
		regC = 0x98badcfe;
		// ~0xefcdab89 is 0x10325476.
		regD = ~regB;

		// fullSize is a multiple of 64, so wordCount is a multiple of 16 and every block is whole.
		wordCount = fullSize >> 2;
		words = new int[wordCount];
		// Each group of four bytes is packed low byte first, and masking with 255 stops negative
		// bytes from sign-extending; bytes 0x01, 0x02, 0x03, 0x04 become 0x04030201.
		for (int pos = 0; pos < fullSize; pos += 4) {
			words[pos >> 2] = (data[pos] & 255)
				+ ((data[pos + 1] & 255) << 8)
				+ ((data[pos + 2] & 255) << 16)
				+ ((data[pos + 3] & 255) << 24);
		}
	}

	private void processBlocks() {
		// For each block, the registers are copied, overwritten by the four rounds, and then have
		// the copies added back; int addition wraps modulo 2^32, as the scheme needs.
		for (int blockCount = 0; blockCount < (wordCount / 16); blockCount++) {
			int aa = regA;
			int bb = regB;
			int cc = regC;
			int dd = regD;

			// The rounds must run in this order, since each one starts from the registers the
			// previous one left.
			round1(blockCount);
			round2(blockCount);
			round3(blockCount);
			round4(blockCount);

			regA += aa;
			regB += bb;
			regC += cc;
			regD += dd;
		}
	}

	/**
	 * First round, using selectBits.
	 */
	private void round1(int blockCount) {
		// Each step sets one register to the left rotation of its own value plus a bit function of
		// the other three, one word of the current block (index plus 16 * blockCount) and a fixed
		// constant, then adds the next register. Registers are updated in the order A, D, C, B, so
		// every step sees the value just written. This round reads words 0 to 15 in order, with
		// shifts 7, 12, 17 and 22.
		regA = rotateLeft((regA + selectBits(regB, regC, regD)
				+ words[0 + 16 * blockCount] - 680876936), 7) + regB;
		regD = rotateLeft((regD + selectBits(regA, regB, regC)
				+ words[1 + 16 * blockCount] - 389564586), 12) + regA;
		regC = rotateLeft((regC + selectBits(regD, regA, regB)
				+ words[2 + 16 * blockCount] + 606105819), 17) + regD;
		regB = rotateLeft((regB + selectBits(regC, regD, regA)
				+ words[3 + 16 * blockCount] - 1044525330), 22) + regC;
		regA = rotateLeft((regA + selectBits(regB, regC, regD)
				+ words[4 + 16 * blockCount] - 176418897), 7) + regB;
		regD = rotateLeft((regD + selectBits(regA, regB, regC)
				+ words[5 + 16 * blockCount] + 1200080426), 12) + regA;
		regC = rotateLeft((regC + selectBits(regD, regA, regB)
				+ words[6 + 16 * blockCount] - 1473231341), 17) + regD;
		regB = rotateLeft((regB + selectBits(regC, regD, regA)
				+ words[7 + 16 * blockCount] - 45705983), 22) + regC;
		regA = rotateLeft((regA + selectBits(regB, regC, regD)
				+ words[8 + 16 * blockCount] + 1770035416), 7) + regB;
		regD = rotateLeft((regD + selectBits(regA, regB, regC)
				+ words[9 + 16 * blockCount] - 1958414417), 12) + regA;
		regC = rotateLeft((regC + selectBits(regD, regA, regB)
				+ words[10 + 16 * blockCount] - 42063), 17) + regD;
		regB = rotateLeft((regB + selectBits(regC, regD, regA)
				+ words[11 + 16 * blockCount] - 1990404162), 22) + regC;
		regA = rotateLeft((regA + selectBits(regB, regC, regD)
				+ words[12 + 16 * blockCount] + 1804603682), 7) + regB;
		regD = rotateLeft((regD + selectBits(regA, regB, regC)
				+ words[13 + 16 * blockCount] - 40341101), 12) + regA;
		regC = rotateLeft((regC + selectBits(regD, regA, regB)
				+ words[14 + 16 * blockCount] - 1502002290), 17) + regD;
		regB = rotateLeft((regB + selectBits(regC, regD, regA)
				+ words[15 + 16 * blockCount] + 1236535329), 22) + regC;
	}

	/**
	 * Second round, using majorityBits.
	 */
	private void round2(int blockCount) {
		// Same step form as round1, but the words are read stepping by 5 modulo 16 (1, 6, 11, 0,
		// 5, ...), with shifts 5, 9, 14 and 20.
		regA = rotateLeft((regA + majorityBits(regB, regC, regD)
				+ words[1 + 16 * blockCount] - 165796510), 5) + regB;
		regD = rotateLeft((regD + majorityBits(regA, regB, regC)
				+ words[6 + 16 * blockCount] - 1069501632), 9) + regA;
		regC = rotateLeft((regC + majorityBits(regD, regA, regB)
				+ words[11 + 16 * blockCount] + 643717713), 14) + regD;
		regB = rotateLeft((regB + majorityBits(regC, regD, regA)
				+ words[0 + 16 * blockCount] - 373897302), 20) + regC;
		regA = rotateLeft((regA + majorityBits(regB, regC, regD)
				+ words[5 + 16 * blockCount] - 701558691), 5) + regB;
		regD = rotateLeft((regD + majorityBits(regA, regB, regC)
				+ words[10 + 16 * blockCount] + 38016083), 9) + regA;
		regC = rotateLeft((regC + majorityBits(regD, regA, regB)
				+ words[15 + 16 * blockCount] - 660478335), 14) + regD;
		regB = rotateLeft((regB + majorityBits(regC, regD, regA)
				+ words[4 + 16 * blockCount] - 405537848), 20) + regC;
		regA = rotateLeft((regA + majorityBits(regB, regC, regD)
				+ words[9 + 16 * blockCount] + 568446438), 5) + regB;
		regD = rotateLeft((regD + majorityBits(regA, regB, regC)
				+ words[14 + 16 * blockCount] - 1019803690), 9) + regA;
		regC = rotateLeft((regC + majorityBits(regD, regA, regB)
				+ words[3 + 16 * blockCount] - 187363961), 14) + regD;
		regB = rotateLeft((regB + majorityBits(regC, regD, regA)
				+ words[8 + 16 * blockCount] + 1163531501), 20) + regC;
		regA = rotateLeft((regA + majorityBits(regB, regC, regD)
				+ words[13 + 16 * blockCount] - 1444681467), 5) + regB;
		regD = rotateLeft((regD + majorityBits(regA, regB, regC)
				+ words[2 + 16 * blockCount] - 51403784), 9) + regA;
		regC = rotateLeft((regC + majorityBits(regD, regA, regB)
				+ words[7 + 16 * blockCount] + 1735328473), 14) + regD;
		regB = rotateLeft((regB + majorityBits(regC, regD, regA)
				+ words[12 + 16 * blockCount] - 1926607734), 20) + regC;
	}

	/**
	 * Third round, using xorBits.
	 */
	private void round3(int blockCount) {
		// Words are read stepping by 3 modulo 16 from 5 (5, 8, 11, 14, 1, ...), with shifts 4, 11,
		// 16 and 23.
		regA = rotateLeft((regA + xorBits(regB, regC, regD) + words[5
				+ 16 * blockCount] - 378558), 4) + regB;
		regD = rotateLeft((regD + xorBits(regA, regB, regC) + words[8
				+ 16 * blockCount] - 2022574463), 11) + regA;
		regC = rotateLeft((regC + xorBits(regD, regA, regB) + words[11
				+ 16 * blockCount] + 1839030562), 16) + regD;
		regB = rotateLeft((regB + xorBits(regC, regD, regA) + words[14
				+ 16 * blockCount] - 35309556), 23) + regC;
		regA = rotateLeft((regA + xorBits(regB, regC, regD) + words[1
				+ 16 * blockCount] - 1530992060), 4) + regB;
		regD = rotateLeft((regD + xorBits(regA, regB, regC) + words[4
				+ 16 * blockCount] + 1272893353), 11) + regA;
		regC = rotateLeft((regC + xorBits(regD, regA, regB) + words[7
				+ 16 * blockCount] - 155497632), 16) + regD;
		regB = rotateLeft((regB + xorBits(regC, regD, regA) + words[10
				+ 16 * blockCount] - 1094730640), 23) + regC;
		regA = rotateLeft((regA + xorBits(regB, regC, regD) + words[13
				+ 16 * blockCount] + 681279174), 4) + regB;
		regD = rotateLeft((regD + xorBits(regA, regB, regC) + words[0
				+ 16 * blockCount] - 358537222), 11) + regA;
		regC = rotateLeft((regC + xorBits(regD, regA, regB) + words[3
				+ 16 * blockCount] - 722521979), 16) + regD;
		regB = rotateLeft((regB + xorBits(regC, regD, regA) + words[6
				+ 16 * blockCount] + 76029189), 23) + regC;
		regA = rotateLeft((regA + xorBits(regB, regC, regD) + words[9
				+ 16 * blockCount] - 640364487), 4) + regB;
		regD = rotateLeft((regD + xorBits(regA, regB, regC) + words[12
				+ 16 * blockCount] - 421815835), 11) + regA;
		regC = rotateLeft((regC + xorBits(regD, regA, regB) + words[15
				+ 16 * blockCount] + 530742520), 16) + regD;
		regB = rotateLeft((regB + xorBits(regC, regD, regA) + words[2
				+ 16 * blockCount] - 995338651), 23) + regC;
	}

	/**
	  * Fourth round, using notXorBits.
	  */
	private void round4(int blockCount) {
		// Words are read stepping by 7 modulo 16 from 0 (0, 7, 14, 5, 12, ...), with shifts 6, 10,
		// 15 and 21.
		regA = rotateLeft((regA + notXorBits(regB, regC, regD) + words[0
				+ 16 * blockCount] - 198630844), 6) + regB;
		regD = rotateLeft((regD + notXorBits(regA, regB, regC) + words[7
				+ 16 * blockCount] + 1126891415), 10) + regA;
		regC = rotateLeft((regC + notXorBits(regD, regA, regB) + words[14
				+ 16 * blockCount] - 1416354905), 15) + regD;
		regB = rotateLeft((regB + notXorBits(regC, regD, regA) + words[5
				+ 16 * blockCount] - 57434055), 21) + regC;
		regA = rotateLeft((regA + notXorBits(regB, regC, regD) + words[12
				+ 16 * blockCount] + 1700485571), 6) + regB;
		regD = rotateLeft((regD + notXorBits(regA, regB, regC) + words[3
				+ 16 * blockCount] - 1894986606), 10) + regA;
		regC = rotateLeft((regC + notXorBits(regD, regA, regB) + words[10
				+ 16 * blockCount] - 1051523), 15) + regD;
		regB = rotateLeft((regB + notXorBits(regC, regD, regA) + words[1
				+ 16 * blockCount] - 2054922799), 21) + regC;
		regA = rotateLeft((regA + notXorBits(regB, regC, regD) + words[8
				+ 16 * blockCount] + 1873313359), 6) + regB;
		regD = rotateLeft((regD + notXorBits(regA, regB, regC) + words[15
				+ 16 * blockCount] - 30611744), 10) + regA;
		regC = rotateLeft((regC + notXorBits(regD, regA, regB) + words[6
				+ 16 * blockCount] - 1560198380), 15) + regD;
		regB = rotateLeft((regB + notXorBits(regC, regD, regA) + words[13
				+ 16 * blockCount] + 1309151649), 21) + regC;
		regA = rotateLeft((regA + notXorBits(regB, regC, regD) + words[4
				+ 16 * blockCount] - 145523070), 6) + regB;
		regD = rotateLeft((regD + notXorBits(regA, regB, regC) + words[11
				+ 16 * blockCount] - 1120210379), 10) + regA;
		regC = rotateLeft((regC + notXorBits(regD, regA, regB) + words[2
				+ 16 * blockCount] + 718787259), 15) + regD;
		regB = rotateLeft((regB + notXorBits(regC, regD, regA) + words[9
				+ 16 * blockCount] - 343485551), 21) + regC;
	}

	/**
	 * @return x AND y OR NOT x AND z
	 */
	private static int selectBits(int x, int y, int z) {
		// Bit by bit, this takes y where x is 1 and z where x is 0; x=1100, y=1010, z=0110 gives
		// 1000 | 0010 = 1010.
		return x & y | ~x & z;
	}

	/**
	 * @return (x AND z) OR (y AND NOT z)
	 */
	private static int majorityBits(int x, int y, int z) {
		// Bit by bit, this takes x where z is 1 and y where z is 0; x=1100, y=1010, z=0110 gives
		// 0100 | 1000 = 1100.
		return x & z | y & ~z;
	}

	/**
	 * @return x XOR y XOR z
	 */
	private static int xorBits(int x, int y, int z) {
		return x ^ y ^ z;
	}

	/**
	 * @return y XOR (x OR NOT z)
	 */
	private static int notXorBits(int x, int y, int z) {
		return y ^ (x | ~z);
	}

	/**
	 * Rotates value left by shift bits, emulating an unsigned right shift
	 * for the wrapped-around bits.
	 */
	private static int rotateLeft(int value, int shift) {
		// For a negative value, the arithmetic shift fills the high bits with ones, and adding 1
		// << shift clears them. Java keeps only the low five bits of a shift count, so ~(32 -
		// shift) acts as shift - 1: for shift 7, ~25 is -26, which shifts by 6, and 2 << 6 is 128
		// = 1 << 7.
		return (value << shift)
				| ((value < 0) ? (value >> 32 - shift) + (2 << ~(32 - shift))
						: (value >> 32 - shift));
	}
}
