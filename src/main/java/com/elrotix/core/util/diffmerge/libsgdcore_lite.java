/*
 * Computes a three-way line merge of an ancestor, a modified and a latest file, and either writes
 * the merged text or reports conflicts. Every line of the three files goes into one tree so that
 * equal text shares a node, and each file becomes a circular list of positions over those nodes.
 * buildChunks finds the runs the ancestor shares with each other file, and svn_diff3__diff3 walks
 * the two chunk lists together into a linked list of Change2 regions, calling resolve_conflict
 * where both sides changed the same lines. svn_diff3_file_output then rereads the files and
 * DiffEmitter copies line ranges in order: mostly from the modified file, from the latest file for
 * right-only changes, and as marker blocks for conflicts. _do_merge and _test_merge wrap this and
 * report a MergeResult.
 */
package com.elrotix.core.util.diffmerge;

import com.cdesg.util.TypesafeEnum;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class libsgdcore_lite {

	/**
	 * Tells copyLine whether to write the line it advances over (TAKE) or only step past it
	 * (SKIP).
	 */
	static final class OutputMode extends TypesafeEnum {
		public static final OutputMode SKIP = new OutputMode(1);
		public static final OutputMode TAKE = new OutputMode(2);
		private OutputMode(int value) {
			super(value);
		}
	}

	/**
	 * Per-merge output state; every three-element array is indexed 0 for the ancestor, 1 for the
	 * modified and 2 for the latest file, matching how svn_diff3_file_output fills the labels.
	 */
	static final class OutputContext {
		public Writer writer;
		public String labels[];
		/**
		 * Count of lines each file has been advanced past; it only grows, so copyRange can move
		 * forward but never back.
		 */
		public int consumed[];
		private String lineSeparator;
		public String lines[][];
		public int lineCount[];
		/**
		 * lineIndex stops growing at lineCount, while consumed keeps counting past the end.
		 */
		public int lineIndex[];
		public String startMarker;
		public String baseMarker;
		public String separatorMarker;
		public String endMarker;
		public boolean showBase;
		public boolean showAll;

		public OutputContext() {
			this.labels = new String[3];
			this.consumed = new int[3];
			// Default separator until svn_diff3_file_output replaces it with the chosen EOL.
			this.lineSeparator = System.getProperty("line.separator");
			this.lines = new String[3][];
			this.lineCount = new int[3];
			this.lineIndex = new int[3];
		}
		
		public String getLineSeparator() {
			return this.lineSeparator;
		}

		public void setLineSeparator(String lineSeparator) {
			this.lineSeparator = lineSeparator;
		}

	}

	/**
	 * Node of the tree that gives each distinct line text one shared node across all three files,
	 * so later stages test lines for equality by node identity. insertNode descends through right
	 * when the stored line compares greater than the new one and through parent otherwise, and
	 * uses left of a new node to hold the node it will hang from.
	 */
	static final class TreeNode implements Comparable {
		public TreeNode left;
		public TreeNode right;
		public TreeNode parent;
		public Line line;

		public int compareTo(Object other) {
			TreeNode otherNode = (TreeNode) other;
			return this.line.compareTo(otherNode.line);
		}
	}

	/**
	 * Holder for the tree root, so insertNode can replace the root through an array element.
	 */
	static final class NodeRoot {
		public TreeNode root;
	}

	/**
	 * One line position in a file's circular list: node is the shared tree node of its text, index
	 * is 1-based, and limit is the file's last index, which bounds the matching walk in
	 * computeSlot.
	 */
	static final class LcsNode {
		public LcsNode next;
		public LcsNode prev;
		public TreeNode node;
		public int index;
		public int limit;
	}

	/**
	 * A run of offset lines common to two lists, starting at ends[0] in the first list and ends[1]
	 * in the second; offset 0 marks the end of a chunk list.
	 */
	static final class Chunk {
		public Chunk next;
		public LcsNode ends[];
		public int offset;

		public Chunk() {
			this.ends = new LcsNode[2];
		}
	}

	/**
	 * State for one diagonal in buildChunks: the furthest positions reached in the shorter list
	 * (pointers[0]) and the longer list (pointers[1]), the index of pointers[1], and the chain of
	 * chunks found on the way there, newest first.
	 */
	static final class Slot {
		public int index;
		public Chunk chunk;
		public LcsNode pointers[];

		public Slot() {
			this.pointers = new LcsNode[2];
		}
	}

	/**
	 * Line text with its length cached; equality and ordering use the text only, while
	 * LineCursor.compareLines orders by length first.
	 */
	static final class Line implements Comparable {
		public int length;
		public String text;

		public boolean equals(Object other) {
			if (!(other instanceof Line)) {
				return false;
			}
			return this.text.equals(((Line) other).text);
		}

		public int compareTo(Object other) {
			return this.text.compareTo(((Line) other).text);
		}
	}

	public static final class MergeResult extends TypesafeEnum {
		public static final MergeResult UNCHANGED = new MergeResult(0);
		public static final MergeResult MERGED = new MergeResult(1);
		public static final MergeResult CONFLICTED = new MergeResult(2);
		public static final MergeResult FAILED = new MergeResult(3);
		private MergeResult(int value) {
			super(value);
		}
	}

	/**
	 * svn_diff_output writes nothing for RESERVED; contains_diffs counts every type other than
	 * COMMON, IDENTICAL included.
	 */
	public static final class DiffType extends TypesafeEnum {
		public static final DiffType COMMON = new DiffType(0);
		public static final DiffType LEFT_ONLY = new DiffType(1);
		public static final DiffType RIGHT_ONLY = new DiffType(2);
		public static final DiffType IDENTICAL = new DiffType(3);
		public static final DiffType CONFLICT = new DiffType(4);
		public static final DiffType RESERVED = new DiffType(5);
		private DiffType(int value) {
			super(value);
		}
	}

	static final class FileSide extends TypesafeEnum {
		public static final FileSide ANCESTOR = new FileSide(0);
		public static final FileSide LEFT = new FileSide(1);
		public static final FileSide RIGHT = new FileSide(2);
		public static final FileSide EXTRA = new FileSide(3);
		private FileSide(int value) {
			super(value);
		}
	}

	/**
	 * One region of a three-way diff; starts are 0-based line numbers and lengths are line counts,
	 * indexed 0 ancestor, 1 modified, 2 latest. A CONFLICT entry may hold its refined sub-changes
	 * in conflicts.
	 */
	public static final class Change2 {
		public Change2 next;
		public DiffType type;
		public int starts[];
		public int lengths[];
		public Change2 conflicts;
		
		public Change2() {
			this.starts = new int[3];
			this.lengths = new int[3];
		}
	}

	/**
	 * Writes the merged text by copying line ranges of the files loaded into the OutputContext;
	 * ranges must arrive in ascending order for each file, since copyRange only moves forward.
	 */
	static final class DiffEmitter {

		private OutputContext out;

		public DiffEmitter(OutputContext out) {
			this.out = out;
		}

		public void emitCommon(int orig_start, int orig_length, int mod_start,
				int mod_length, int latest_start, int latest_length) {
			// Common text is taken from the modified file.
			copyRange(1, mod_start, mod_length);
		}
		
		public void emitLeftChange(int orig_start, int orig_length,
				int mod_start, int mod_length, int latest_start,
				int latest_length) {
			// A left-only change keeps the modified file's version of the region.
			copyRange(1, mod_start, mod_length);
		}

		public void emitRightChange(int orig_start, int orig_length,
				int mod_start, int mod_length, int latest_start,
				int latest_length) {
			// A right-only change takes the region from the latest file, so the output is the
			// modified file with the latest file's separate changes folded in.
			copyRange(2, latest_start, latest_length);
		}

		public void emitIdentical(int orig_start, int orig_length,
				int mod_start, int mod_length, int latest_start,
				int latest_length) {
			// Both sides made the same change, so the modified copy stands for both.
			copyRange(1, mod_start, mod_length);
		}

		/**
		 * Writes the start marker, the modified lines, optionally the base marker and the ancestor
		 * lines, then the separator, the latest lines and the end marker; each marker line ends
		 * with the context's separator, and write failures become RuntimeExceptions.
		 */
		public void emitConflict(int orig_start, int orig_length,
				int mod_start, int mod_length, int latest_start,
				int latest_length, Change2 resolved_diff) {
			// With showAll, the sub-changes are written in place of the marker block below.
			if ((resolved_diff != null) && (this.out.showAll)) {
				// The recursion writes COMMON sub-changes as modified lines and CONFLICT
				// sub-changes as smaller marker blocks through this same emitter.
				svn_diff_output(resolved_diff, this);
				return;
			}
			try {
				this.out.writer.write(this.out.startMarker);
				this.out.writer.write(this.out.getLineSeparator());
			} catch (Exception e) {
				throw new RuntimeException("error writing file", e);
			}
			copyRange(1, mod_start, mod_length);
			if (this.out.showBase) {
				try {
					this.out.writer.write(this.out.baseMarker);
					this.out.writer.write(this.out.getLineSeparator());
				} catch (Exception e) {
					throw new RuntimeException("error writing file", e);
				}
				// Ancestor lines are copied only on this branch, so consumed[0] advances nowhere
				// else.
				copyRange(0, orig_start, orig_length);
			}
			try {
				this.out.writer.write(this.out.separatorMarker);
				this.out.writer.write(this.out.getLineSeparator());
			} catch (Exception e) {
				throw new RuntimeException("error writing file", e);
			}
			copyRange(2, latest_start, latest_length);
			try {
				this.out.writer.write(this.out.endMarker);
				this.out.writer.write(this.out.getLineSeparator());
			} catch (Exception e) {
				throw new RuntimeException("error writing file", e);
			}
		}

		/**
		 * Advances file idx by one line, writing it unless mode is SKIP. The line is read at
		 * consumed before the increment; once lineIndex reaches lineCount the counter still grows
		 * but nothing is written, so a range past the end of the file ends quietly.
		 */
		void copyLine(OutputMode mode, int idx) {
			int lineIndex = this.out.lineIndex[idx];
			int lineCount = this.out.lineCount[idx];
			int count = this.out.consumed[idx];
			try {
				this.out.consumed[idx] = (count + 1);
				if (lineIndex == lineCount) {
					return;
				}
				if (mode != OutputMode.SKIP) {
					String line = this.out.lines[idx][(count)];
					this.out.writer.write(line);
					this.out.writer.write(this.out.getLineSeparator());
				}
				this.out.lineIndex[idx] = (this.out.lineIndex[idx] + 1);
			} catch (Exception e) {
				throw new RuntimeException("error writing file", e);
			}
		}

		private void copyRange(int idx, int offset, int length) {
			while (this.out.consumed[idx] < offset) {
				copyLine(OutputMode.SKIP, idx);
			}

			int limit = offset + length;
			while (this.out.consumed[idx] < limit) {
				copyLine(OutputMode.TAKE, idx);
			}
		}
	}

	/**
	 * Per-file paths, lines, read cursors, counts, charsets and EOL styles, filled by
	 * LineCursor.load; currentLine and pending let nextLine reuse a Line object that insertNode
	 * matched to an existing tree node.
	 */
	static final class FileSource {
		public String paths[];
		public String lines[][];
		
		public int cursor[];
		public int lineCount[];
		
		public Line currentLine;
		public boolean pending;
		public String eolStyles[];
		public Charset charsets[];

		public FileSource() {
			this.paths = new String[4];
			this.lines = new String[4][];
			this.cursor = new int[4];
			this.lineCount = new int[4];
			this.eolStyles = new String[4];
			this.charsets = new Charset[4];
		}

		/**
		 * Reads a whole file into lines without terminators. charset[0] is the charset to decode
		 * with (the platform default if null) and on return holds the reader's encoding;
		 * eolStyle[0] receives the most frequent terminator. Any failure, including a missing
		 * file, becomes a RuntimeException naming the path.
		 */
		public static String[] readFile(String pathname, Charset[] charset, String[] eolStyle) {
			int crlfCount = 0;
			int lfCount = 0;
			int crCount = 0;
			BufferedReader reader;
			try {
				FileInputStream stream = new FileInputStream(pathname);
				InputStreamReader inputStreamReader = null;
				if (charset[0] != null) {
					inputStreamReader = new InputStreamReader(stream, charset[0]);
				} else {
					inputStreamReader = new InputStreamReader(stream);
				}
				reader = new BufferedReader(inputStreamReader);
				try {

					ArrayList lineList = new ArrayList();
					String eol[] = new String[1];
					String line = "";
					while ((line = readLine(reader, eol)) != null) {
						lineList.add(line);
						if (eol[(0)] != null) {
							if (eol[0].equals("\r\n")) {
								++crlfCount;
							} else if (eol[0].equals("\n")) {
								++lfCount;
							} else if (eol[0].equals("\r")) {
								++crCount;
							}
						}
						
					}
					//determine charset for file
					try {
						// The charset is replaced by the reader's encoding name even when one was
						// supplied; a name that cannot be resolved falls back to defaultCharset.
						charset[0] = Charset.forName(inputStreamReader.getEncoding());
					} catch (Throwable e) {
						charset[0] = defaultCharset();
					}
					//determine EOL style for file
					if ((crlfCount > lfCount) && (crlfCount > crCount)) {
						eolStyle[0] = "\r\n";
					} else if ((lfCount > crlfCount) && (lfCount > crCount)) {
						eolStyle[0] = "\n";
					} else if ((crCount > crlfCount) && (crCount > lfCount)) {
						eolStyle[0] = "\r";
					} else {
						eolStyle[0] = System.getProperty("line.separator");
					}
					
					String lines[] = (String[]) lineList.toArray(new String[lineList.size()]);
					return lines;
				} finally {
					reader.close();
				}
			} catch (Exception e) {
				throw new RuntimeException("Failed to read file "
						+ pathname, e);
			}

		}
		
		/**
		 * Reads one character at a time so that a lone CR can be told apart from CRLF. Returns
		 * null only when nothing could be read, and an empty string for an empty line. eolStyle[0]
		 * stays null for a last line with no terminator, including one whose only trailing
		 * character is a CR at end of file.
		 */
		private static String readLine(BufferedReader input, String [] eolStyle) throws IOException {
			
			char[] buffer = new char[1];
			StringBuffer str = new StringBuffer();
			int count = 0;
			eolStyle[0] = null;
			boolean eol = false;
			while(input.read(buffer, 0, 1) > 0){
				count++;
				if(buffer[0] == '\n' && eol){
					eolStyle[0] = "\r\n";
					break;
				} else if(eol){
					eol = false;
					eolStyle[0] = "\r"; 
					input.reset();
					break;
				} else if(buffer[0] == '\n'){
					eolStyle[0] = "\n";
					break;
				} else if(buffer[0] == '\r'){
					eol = true;
					// After a CR the stream is marked; if the next character is not LF, reset
					// pushes it back to open the next line. A read-ahead limit of 1 suffices
					// because reset follows at most one more read.
					input.mark(1);
				} else {
					eol = false;
					str.append(buffer[0]);
				}
			}
			
			if(count == 0){
				return null;
			}
			
			return str.toString();
		}

		//determine what the charset of the merged file should be:
		//the modified file's charset if it differs from the ancestor's,
		//else the latest file's if that differs from the ancestor's,
		//else the ancestor's, and a last resort of the default charset
		public Charset getCharset() {
			if ((this.charsets[0] != null) && (this.charsets[1] != null)
					&& (!this.charsets[0].equals(this.charsets[1]))) {
				return this.charsets[1];
			}

			if ((this.charsets[0] != null) && (this.charsets[2] != null)
					&& (!this.charsets[0].equals(this.charsets[2]))) {
				return this.charsets[2];
			}

			if (this.charsets[0] != null) {
				return this.charsets[0];
			}

			return defaultCharset();
		}
		
		//return the default charset
		private static Charset defaultCharset()
		{
			try {
				String charset = System.getProperty("file.encoding");
				if ((charset != null) && (Charset.forName(charset) != null)) {
					return Charset.forName(charset);
				}
			} catch (Exception e) {
			}
			try {
				return Charset.forName("UTF-8");
			} catch (Exception e) {
			}
			return null;
		}

		//determine what the EOL style of the merged file should be:
		//the modified file's style if it differs from the ancestor's,
		//else the latest file's if that differs from the ancestor's,
		//else the ancestor's, and a last resort of the platform separator
		public String getEol(){
			if ((this.eolStyles[0] != null) && (this.eolStyles[1] != null)
					&& (!this.eolStyles[0].equals(this.eolStyles[1]))) {
				return this.eolStyles[1];
			}
			
			if ((this.eolStyles[0] != null) && (this.eolStyles[2] != null)
					&& (!this.eolStyles[0].equals(this.eolStyles[2]))) {
				return this.eolStyles[2];
			}
			
			if (this.eolStyles[0] != null ) {
				return this.eolStyles[0];
			}	
			
			return System.getProperty("line.separator");
		}
	}

	/**
	 * Feeds lines from a FileSource to the tree-building pass and supplies the length-first
	 * ordering that insertNode uses.
	 */
	static final class LineCursor {
		
		private FileSource source;

		public LineCursor(FileSource source) {
			this.source = source;
		}

		/**
		 * Loads one side; the detected charset and EOL are stored only where none was set. An
		 * empty file leaves lines null and lineCount 0, so nextLine yields nothing for it.
		 */
		public void load(FileSide fileSide) {
			int idx = fileSide.getValue();
			Charset charset[] = new Charset[1]; 
			charset[0] = this.source.charsets[idx];
			String eolStyle[] = new String[1];
			
			String lines[] = FileSource.readFile(this.source.paths[idx], charset, eolStyle);
			//if we were not told what the charset was then use the charset we computed
			if(this.source.charsets[idx] == null){
				this.source.charsets[idx] = charset[0];
			}
			//if we were not told what the eol style was then use the eol style we computed
			if(this.source.eolStyles[idx] == null){
				this.source.eolStyles[idx] = eolStyle[0];
			}
			
			if(lines.length == 0){
				this.source.lines[idx] = null;
				this.source.cursor[idx] = 0;
				this.source.lineCount[idx] = 0;
			} else {
				this.source.lines[idx] = lines;
				this.source.cursor[idx] = 0;
				this.source.lineCount[idx] = this.source.lines[idx].length ;
			}
		}

		/**
		 * Called by insertNode on a match; the argument is the current Line itself, so pending
		 * becomes true and the next nextLine reuses that object, which the tree did not keep.
		 */
		public void matchCurrent(Object lineObj) {
			this.source.pending = this.source.currentLine.equals(lineObj);
		}

		public void release() {
			this.source = null;
		}

		/**
		 * Puts the next Line of the side in lineArray[0], or null at the end of the file. A new
		 * Line is made unless pending is set, because a Line stored in the tree must not be
		 * overwritten.
		 */
		public void nextLine(Line lineArray[], FileSide fileSide) {
			lineArray[0] = null;
			int idx = fileSide.getValue();
			
			if (this.source.cursor[idx] == this.source.lineCount[idx]) {
				return;
			}

			Line line;
			if (!this.source.pending) {
				line = new Line();
				source.currentLine = line;
			} else {
				line = this.source.currentLine;
				this.source.pending = false;
			}
			line.length = 0;
			// Trailing CR and LF characters are stripped so that comparisons ignore terminators.
			String text = this.source.lines[idx][(this.source.cursor[idx])].replaceAll("(\r|\n)+$", "");
			line.text = text;
			line.length = text.length();

			this.source.cursor[idx]++;
			lineArray[0] = line;
			line.text = text;
		}

		/**
		 * Orders by length, then by text; for example "z" sorts before "aa". The result is 0 only
		 * for equal text.
		 */
		public int compareLines(Object a, Object b) {
			Line x = (Line) a;
			Line y = (Line) b;
			if (x.length < y.length) {
				return -1;
			}
			if (x.length > y.length) {
				return 1;
			}
			return x.compareTo(y);
		}

		public Charset getCharset() {
			return this.source.getCharset();
		}

		public String getEol() {
			return this.source.getEol();
		}
	}

	private NodeRoot nodes = null;

	public libsgdcore_lite() {
		this.nodes = new NodeRoot();
	}

	/**
	 * Merges the three files into result_path. A failed diff or write gives FAILED, and any
	 * conflict gives CONFLICTED before the result file is opened. Otherwise the output is written
	 * in the charset chosen by FileSource.getCharset with the given or detected EOL. MERGED means
	 * some region was not COMMON, IDENTICAL included.
	 */
	public static MergeResult _do_merge(String orig_path,
			Charset orig_charset, String mod_path, Charset mod_charset,
			String latest_path, Charset latest_charset, String result_path, String eol) {

		Change2 diff3 = null;
		Charset[] charset = new Charset[1];
		String[] eolStyle = new String[1];
		try {
			diff3 = svn_diff3_file(orig_path, orig_charset, mod_path,
					mod_charset, latest_path, latest_charset, charset, eolStyle);
			//if we were not told what eol style to use then use the calculated style
			if(eol == null){
				eol = eolStyle[0];
			}
		} catch (Exception e) {
			return MergeResult.FAILED;
		}

		if (contains_conflicts(diff3)) {
			return MergeResult.CONFLICTED;
		}

		try {
			File result = new File(result_path);
			FileOutputStream stream = new FileOutputStream(result);
			OutputStreamWriter writer1 = new OutputStreamWriter(stream,
					charset[0]);

			BufferedWriter writer = new BufferedWriter(writer1);
			try {
				// Default markers with show_base true leave showAll off, and since conflicts were
				// excluded above, no marker is written. The files are read again here with the
				// charsets passed in.
				svn_diff3_file_output(writer, diff3, eol, new Charset[] { orig_charset, mod_charset, latest_charset },
						orig_path, mod_path, latest_path, null, null, null, null, true, false);
			} finally {
				writer.close();
			}
		} catch (Exception e) {
			return MergeResult.FAILED;
		}

		return contains_diffs(diff3) ? MergeResult.MERGED : MergeResult.UNCHANGED;
	}

	/**
	 * Diffs without writing anything; conflictCount[0] gets the number of top-level conflicts and
	 * stays 0 when the diff fails.
	 */
	public static MergeResult _test_merge(String orig_path,
			Charset orig_charset, String mod_path, Charset mod_charset,
			String latest_path, Charset latest_charset, int[] conflictCount) {

		conflictCount[0] = 0;
		Change2 diff3 = null;
		try {
			diff3 = svn_diff3_file(orig_path, orig_charset, mod_path,
					mod_charset, latest_path, latest_charset, new Charset[1], new String[1]);
		} catch (Exception e) {
			return MergeResult.FAILED;
		}

		conflictCount[0] = count_conflicts(diff3);
		if (conflictCount[0] > 0) {
			return MergeResult.CONFLICTED;
		}

		return contains_diffs(diff3) ? MergeResult.MERGED : MergeResult.UNCHANGED;
	}

	/**
	 * Builds an OutputContext, rereads the three files by their paths, which must be the same
	 * files the diff was computed from, and writes the merged text for diff. Null markers get
	 * defaults built from the paths.
	 */
	public static void svn_diff3_file_output(Writer writer, Change2 diff,
			String eol, Charset[] charsets, String orig_path, String mod_path, String latest_path,
			String base_marker, String start_marker, String end_marker,
			String separator_marker, boolean show_base, boolean show_all) {

		OutputContext context = new OutputContext();
		context.writer = writer;
		context.labels[0] = orig_path;
		context.labels[1] = mod_path;
		context.labels[2] = latest_path;
		if (start_marker != null) {
			context.startMarker = start_marker;
		} else {
			context.startMarker = "<<<<<<< " + mod_path;
		}

		if (base_marker != null) {
			context.baseMarker = base_marker;
		} else {
			context.baseMarker = "||||||| " + orig_path;
		}

		if (separator_marker != null) {
			context.separatorMarker = separator_marker;
		} else {
			context.separatorMarker = "=======";
		}

		if (end_marker != null) {
			context.endMarker = end_marker;
		} else {
			context.endMarker = ">>>>>>> " + latest_path;
		}

		context.showBase = show_base;
		// showAll is dropped whenever the base is shown, so the ancestor lines always appear
		// inside a full marker block.
		context.showAll = (show_all) && (!show_base);

		context.setLineSeparator(eol);

		for (int i = 0; i < 3; i++) {
			context.lines[i] =  FileSource.readFile(context.labels[i], new Charset[] { charsets[i] }, new String[1]);
			context.lineIndex[i] = (0);
			context.lineCount[i] = context.lines[i].length;
		}

		svn_diff_output(diff, new DiffEmitter(context));
	}

	/**
	 * Walks the change list in order and hands each region to the emitter by its type; a RESERVED
	 * entry is passed over.
	 */
	public static void svn_diff_output(Change2 diff, DiffEmitter output) {

		while (diff != null) {
			if (diff.type.equals(DiffType.COMMON)) {
				output.emitCommon(diff.starts[0], diff.lengths[0],
						diff.starts[1], diff.lengths[1], diff.starts[2],
						diff.lengths[2]);
			} else if (diff.type.equals(DiffType.IDENTICAL)) {
				output.emitIdentical(diff.starts[0], diff.lengths[0],
						diff.starts[1], diff.lengths[1], diff.starts[2],
						diff.lengths[2]);
			} else if (diff.type.equals(DiffType.LEFT_ONLY)) {
				output.emitLeftChange(diff.starts[0], diff.lengths[0],
						diff.starts[1], diff.lengths[1], diff.starts[2],
						diff.lengths[2]);
			} else if (diff.type.equals(DiffType.RIGHT_ONLY)) {
				output.emitRightChange(diff.starts[0], diff.lengths[0],
						diff.starts[1], diff.lengths[1], diff.starts[2],
						diff.lengths[2]);
			} else if (diff.type.equals(DiffType.CONFLICT)) {
				output.emitConflict(diff.starts[0], diff.lengths[0],
						diff.starts[1], diff.lengths[1], diff.starts[2],
						diff.lengths[2], diff.conflicts);
			}
			diff = diff.next;
		}
	}

	/**
	 * True if any region, IDENTICAL included, is not COMMON; an empty list gives false.
	 */
	public static boolean contains_diffs(Change2 diff) {

		while (diff != null) {
			if (diff.type != DiffType.COMMON) {
				return true;
			}
			diff = diff.next;
		}

		return false;
	}

	public static boolean contains_conflicts(Change2 diff) {

		while (diff != null) {
			if (diff.type == DiffType.CONFLICT) {
				return true;
			}
			diff = diff.next;
		}

		return false;
	}

	/**
	 * Counts top-level CONFLICT regions only; the sub-changes held in conflicts are not walked.
	 */
	public static int count_conflicts(Change2 diff) {

		int count = 0;
		while (diff != null) {
			if (diff.type == DiffType.CONFLICT) {
				count += 1;
			}
			diff = diff.next;
		}

		return count;
	}

	/**
	 * The type is matched by reference, as in the other counters.
	 */
	public static int count_type(Change2 diff, DiffType type) {

		int count = 0;
		while (diff != null) {
			if (diff.type == type) {
				count += 1;
			}
			diff = diff.next;
		}

		return count;
	}

	/**
	 * Puts the three paths and charsets in slots 0 to 2 of a FileSource and runs the diff;
	 * charsets[0] and eolStyle[0] receive the charset and EOL chosen for the merged file.
	 */
	public static Change2 svn_diff3_file(String orig_path,
			Charset orig_charset, String mod_path, Charset mod_charset,
			String latest_path, Charset latest_charset, Charset charsets[], String eolStyle[]) {
		FileSource files = new FileSource();

		files.paths[0] = orig_path;
		files.charsets[0] = orig_charset;

		files.paths[1] = mod_path;
		files.charsets[1] = mod_charset;

		files.paths[2] = latest_path;
		files.charsets[2] = latest_charset;

		LineCursor cursor = new LineCursor(files);

		return diff3Lines(cursor, charsets, eolStyle);
	}

	// Reads one file into a circular list of positions whose nodes are shared
	// through the line tree; lcs[idx] receives the last position.
	private static void recordLines(LcsNode[] lcs, int idx, NodeRoot[] nodes,
			LineCursor cursor, FileSide file) {
		// Positions are numbered from 1, so after the loop the last line has index n; the list is
		// then closed into a circle and every node gets limit n. An empty file leaves lcs[idx]
		// null. All three files share the tree, so the same text in any file maps to the same tree
		// node.
		Line line = null;
		int nodeIndex = 0;
		LcsNode newNode = null;
		LcsNode head = null;
		TreeNode curNode;
		TreeNode node = null;
		LcsNode lastNode = null;
		LcsNode prevNode = null;

		lcs[(idx)] = null;

		cursor.load(file);

		if (nodes[0].root == null) {
			nodes[(0)].root = node;
		}

		Line[] lineClass = new Line[] { line };

		while (true) {
			cursor.nextLine(lineClass, file);
			line = lineClass[0];
			if (line == null) {
				break;
			}
			nodeIndex++;
			curNode = insertNode(nodes, node, cursor, line);
			newNode = new LcsNode();
			newNode.next = null;
			newNode.node = curNode;
			newNode.index = nodeIndex;
			newNode.prev = lastNode;
			lastNode = newNode;
			if (prevNode != null) {
				prevNode.next = newNode;
			}
			if (head == null) {
				head = newNode;
			}
			prevNode = newNode;
		}

		// Closing the circle makes lcs[idx].next the first position, which buildChunks relies on.
		if (head != null) {
			head.prev = prevNode;
			prevNode.next = head;
		}
		lcs[(idx)] = prevNode;

		// Example: three lines give indices 1 to 3; the walk starts at the last node, wraps to the
		// first, and stops on coming back to index 3, so each node gets limit 3.
		if (prevNode != null) {
			int i = prevNode.index;
			LcsNode current = lcs[(idx)];
			do {
				if (current == null) {
					return;
				}
				current.limit = i;
				current = current.next;
			} while (current.index < i);
		}
	}

	/**
	 * Finds the tree node whose line equals line, or adds one; the walk ends at sentinel, which is
	 * null when called from recordLines. On a match the existing node is returned and the new node
	 * is dropped.
	 */
	private static TreeNode insertNode(NodeRoot nodes[], TreeNode sentinel,
			LineCursor cursor, Line line) {
		TreeNode node = null;
		TreeNode curNode = nodes[(0)].root;
		node = new TreeNode();

		while (curNode != sentinel) {
			node.left = curNode;

			int match = cursor.compareLines(node.left.line, line);
			if (match == 0) {
				cursor.matchCurrent(line);
				return curNode;
			}
			if (match > 0) {
				curNode = curNode.right;
			} else {
				curNode = curNode.parent;
			}
		}
		node.right = null;
		node.parent = null;
		node.line = line;
		// The new node hangs from the last node visited, on the link the descent would have taken
		// next; when no node was visited it becomes the root.
		if (node.left != null) {
			if (cursor.compareLines(node.left.line, node.line) > 0) {
				node.left.right = node;
			} else {
				node.left.parent = node;
			}
		} else {
			nodes[(0)].root = node;
		}
		return node;
	}

	/**
	 * Extends diagonal i by one step from whichever neighbour reaches further: from i-1 it steps
	 * the longer list, from i+1 the shorter list. It then follows positions that share a tree node
	 * in both lists, and if any matched it prepends a Chunk for that run. idx places the run's
	 * positions so that ends[0] always refers to the first list given to buildChunks.
	 */
	private static void computeSlot(int i, Slot[] slots, int idx) {
		LcsNode newNode = null;
		LcsNode prevNode = null;
		Chunk newChunk = null;

		if (slots[(i - 1)].index + 1 > slots[(i + 1)].index) {
			newNode = slots[(i - 1)].pointers[0];
			prevNode = slots[(i - 1)].pointers[1].next;
			newChunk = slots[(i - 1)].chunk;
		} else {
			newNode = slots[(i + 1)].pointers[0].next;
			prevNode = slots[(i + 1)].pointers[1];
			newChunk = slots[(i + 1)].chunk;
		}

		LcsNode fromA = newNode;
		LcsNode fromB = prevNode;

		// The null check keeps a run from starting on a buildChunks sentinel, whose node is null;
		// the limit test stops a run when it reaches one, since a sentinel's index is one past the
		// limit.
		if ((newNode.node != null) && (prevNode.node != null)) {
			while (newNode.node == prevNode.node) {
				newNode = newNode.next;
				prevNode = prevNode.next;
				if ((newNode.index > newNode.limit)
						|| (prevNode.index > prevNode.limit)) {
					break;
				}
			}
		}

		if (prevNode != fromB) {
			Chunk c = new Chunk();

			c.ends[(idx)] = fromA;
			c.ends[Math.abs(1 - idx)] = fromB;
			// offset is the run length, the distance the longer list's pointer moved from where it
			// started.
			c.offset = (prevNode.index - fromB.index);
			c.next = newChunk;
			slots[(i)].chunk = c;
		} else {
			slots[(i)].chunk = newChunk;
		}

		slots[(i)].pointers[0] = newNode;
		slots[(i)].pointers[1] = prevNode;

		// index records how far the longer list has got on this diagonal, which the neighbour
		// comparison above reads.
		slots[(i)].index = (prevNode.index);
	}

	/**
	 * Reverses the chain in place and returns its new head; computeSlot builds its chains newest
	 * first.
	 */
	private static Chunk reverseChunks(Chunk sentinel) {
		Chunk p = sentinel;
		Chunk reversed = null;
		Chunk s = null;

		while (p != null) {
			s = p.next;
			p.next = reversed;
			reversed = p;
			p = s;
		}

		return reversed;
	}

	// Merges adjacent chunks that can be shifted together; returns 1 if any were merged.
	private static int compactChunks(Chunk[] start) {
		int changed = 0;

		Chunk c = start[0];
		if (c == null) {
			return changed;
		}
		while (c.next != null) {
			Chunk d = c.next;

			// The end marker, with offset 0, is never merged.
			if (d.offset == 0) {
				c = c.next;
				continue;
			}

			int startA = d.ends[0].index - c.ends[0].index - c.offset;
			int startB = d.ends[1].index - c.ends[1].index - c.offset;

			// Chunks that touch on both sides, or are separated on both sides, cannot slide.
			if ((startA == 0) && (startB == 0)) {
				c = c.next;
				continue;
			}

			if ((startA > 0) && (startB > 0)) {
				c = c.next;
				continue;
			}
			int side;
			if (startB > 0) {
				side = 1;
			} else {
				side = 0;
			}

			boolean differ = false;
			LcsNode e = d.ends[(side)];
			for (int i = 0; i < c.offset; i++) {
				e = e.prev;
			}

			LcsNode f = c.ends[(side)];
			LcsNode g = e;
			for (int i = 0; i < c.offset; i++) {
				if (f.node != g.node) {
					differ = true;
					break;
				}
				f = f.next;
				g = g.next;
			}

			if (differ) {
				c = c.next;
			} else {
				c.ends[(side)] = e;
				if (d.offset > 0) {
					c.offset += d.offset;
					c.next = d.next;
					changed = 1;
				}
			}
		}

		return changed;
	}

	// Computes the common chunks of two circular position lists, ending with a
	// zero-length chunk just past both lists.
	private static Chunk buildChunks(LcsNode top, LcsNode base) {
		// Takes the last node of each circular position list. Each slot holds one diagonal, with
		// the shorter list on pointers[0]. Each pass of the do loop widens the band of computed
		// diagonals by one on each side, until the diagonal where both lists end together has
		// moved its longer-list pointer onto that list's sentinel; the chunk chain from that slot
		// is the answer.
		int lengths[] = new int[2];
		LcsNode sentinels[] = new LcsNode[2];
		TreeNode replace[] = new TreeNode[2];

		Chunk start = new Chunk();

		start.ends[0] = new LcsNode();
		// The end marker sits one past each list's last index, or at 1 for an empty list.
		start.ends[0].index = (top != null ? top.index + 1 : 1);

		start.ends[1] = new LcsNode();
		start.ends[1].index = (base != null ? base.index + 1 : 1);

		start.offset = 0;
		start.next = null;

		if ((top != null) && (base != null)) {
			lengths[0] = top.index - top.next.index + 1;
			lengths[1] = base.index - base.next.index + 1;

			// side is 1 when the first list is longer, so the shorter list always sits on
			// pointers[0].
			int side = (lengths[0] > lengths[1]) ? 1 : 0;

			Slot[] slots = new Slot[lengths[0] + lengths[1] + 3];
			for (int i = 0; i < slots.length; i++)
				slots[i] = new Slot();

			// splice a sentinel into each list after its last position
			sentinels[side] = new LcsNode();
			sentinels[side].next = top.next;
			top.next = sentinels[side];
			// The sentinel's index is one past the last line and its node stays null, since
			// replace is never filled; each list stays circular through it.
			sentinels[side].index = top.index + 1;

			sentinels[Math.abs(1 - side)] = new LcsNode();
			sentinels[Math.abs(1 - side)].next = base.next;
			base.next = sentinels[Math.abs(1 - side)];
			sentinels[Math.abs(1 - side)].index = (base.index + 1);

			sentinels[0].node = replace[0];
			sentinels[1].node = replace[1];

			// connectedOffset is the diagonal on which both lists are used up. Example: lengths 4
			// and 6 give 2, so the loop ends on slot startSlot + 2.
			int connectedOffset = lengths[Math.abs(1 - side)] - lengths[side];
			int startSlot = lengths[side] + 1;

			// The slot before the start is seeded with the shorter list's first position and the
			// longer list's sentinel, so the first step from it moves the longer list onto its
			// first line.
			slots[(startSlot - 1)] = new Slot();
			slots[(startSlot - 1)].pointers[0] = sentinels[0].next;
			slots[(startSlot - 1)].pointers[1] = sentinels[1];

			int startPtr = 0;
			do {
				for (int i = startSlot - startPtr; i < startSlot + connectedOffset; i++) {
					computeSlot(i, slots, side);
				}
				for (int i = connectedOffset + startSlot + startPtr; i >= startSlot + connectedOffset; i--) {
					computeSlot(i, slots, side);
				}
				startPtr++;
			} while (slots[(startSlot + connectedOffset)].pointers[1] != sentinels[1]);

			// After reversal the chain runs in list order and ends with start as the end marker.
			start.next = slots[(startSlot + connectedOffset)].chunk;
			Chunk reversed = reverseChunks(start);

			// Unsplicing restores the circular lists, which are read again for the second pairing
			// and by resolve_conflict.
			top.next = sentinels[side].next;
			base.next = sentinels[Math.abs(1 - side)].next;

			Chunk compacted[] = new Chunk[1];
			compacted[0] = reversed;
			// Compaction repeats until a pass merges nothing.
			while (compactChunks(compacted) > 0) {
			}
			return compacted[0];
		}

		return start;
	}

	/**
	 * Reads ancestor, modified and latest into circular lists over one shared tree, then pairs the
	 * ancestor with each of the other files and combines the two chunk lists. The charset and EOL
	 * must be read before release, which drops the FileSource.
	 */
	private static Change2 diff3Lines(LineCursor cursor, Charset charsets[], String eolStyle[]) {

		NodeRoot node0 = new NodeRoot();

		LcsNode cursors[] = new LcsNode[3];

		NodeRoot nodes[] = new NodeRoot[1];
		nodes[0] = node0;

		recordLines(cursors, 0, nodes, cursor, FileSide.ANCESTOR);

		recordLines(cursors, 1, nodes, cursor, FileSide.LEFT);

		recordLines(cursors, 2, nodes, cursor, FileSide.RIGHT);

		charsets[0] = cursor.getCharset();
		eolStyle[0] = cursor.getEol();
		node0 = nodes[0];
		cursor.release(); 

		Chunk top = buildChunks(cursors[0], cursors[1]);
		Chunk base = buildChunks(cursors[0], cursors[2]);

		// Offsets start at 1 because positions are numbered from 1.
		return svn_diff3__diff3(top, base, 1, 1, 1, cursors);
	}

	/**
	 * Walks the top list (ancestor against modified) and the base list (ancestor against latest)
	 * together; origin_offset, left_offset and right_offset are the 1-based next line of each file
	 * not yet placed in a change. Each pass aligns both lists at one ancestor line, records the
	 * lines before it as a change if either side skipped lines, then records the stretch common to
	 * all three files.
	 */
	public static Change2 svn_diff3__diff3(Chunk top, Chunk base,
			int origin_offset, int left_offset, int right_offset,
			LcsNode[] sentinel) {

		Change2 result = null;
		Change2 last = null;

		Change2 change = null;

		LcsNode node[] = new LcsNode[2];
		node[0] = new LcsNode();
		node[1] = new LcsNode();

		// A node one past the modified list's last line is spliced in, and sentinel[1] moves to
		// the first line; resolve_conflict uses sentinel[1] and sentinel[2] as forward-only
		// cursors. An empty file gets a lone node at index 1.
		if (sentinel[1] != null) {
			node[0].next = sentinel[1].next;
			node[0].index = (sentinel[1].index + 1);
			sentinel[1].next = node[0];
			sentinel[1] = node[0].next;
		} else {
			node[0].index = (1);
			node[0].next = null;
			sentinel[1] = node[0];
			sentinel[1].limit = 1;
		}

		if (sentinel[2] != null) {
			node[1].next = sentinel[2].next;
			node[1].index = (sentinel[2].index + 1);
			sentinel[2].next = node[1];
			sentinel[2] = node[1].next;
		} else {
			node[1].index = (1);
			node[1].next = null;
			sentinel[2] = node[1];
			sentinel[2].limit = 1;
		}

		while (true) {
			int top_index;
			int middle_index;
			int bottom_index;
			// top_index is the later of the two chunks' ancestor starts, and the other list is
			// advanced to the chunk that reaches it. If that chunk starts beyond top_index, the
			// pass restarts, which swaps the roles.
			if (top.ends[0].index > base.ends[0].index) {
				top_index = top.ends[0].index;

				while (base.ends[0].index + base.offset < top_index) {
					base = base.next;
				}

				// When top has reached its end marker and the base chunk ends exactly at top_index
				// with a gap on the latest side before the next base chunk, base moves on so those
				// latest lines fall into the final change.
				if ((top.offset == 0)
						&& (base.offset > 0)
						&& (base.ends[0].index + base.offset == top_index)
						&& (base.ends[1].index + base.offset != base.next.ends[1].index)) {
					base = base.next;
				}

				if (base.ends[0].index > top_index) {
					continue;
				}
			} else {
				top_index = base.ends[0].index;

				while (top.ends[0].index + top.offset < top_index) {
					top = top.next;
				}

				if ((base.offset == 0)
						&& (top.offset > 0)
						&& (top.ends[0].index + top.offset == top_index)
						&& (top.ends[1].index + top.offset != top.next.ends[1].index)) {
					top = top.next;
				}
				if (top.ends[0].index > top_index) {
					continue;
				}
			}

			// top_index is mapped into the other two files through each chunk's alignment.
			// Example: a top chunk pairing ancestor 5 with modified 7 and top_index 6 gives
			// middle_index 8.
			middle_index = top.ends[1].index + (top_index - top.ends[0].index);
			bottom_index = base.ends[1].index + (top_index - base.ends[0].index);

			boolean top_changed = false;

			// A chunk that starts past the current offset in the ancestor or in its paired file
			// means that side changed lines before it.
			if ((top.ends[0].index > origin_offset)
					|| (top.ends[1].index > left_offset)) {
				top_changed = true;
			}

			boolean base_changed = false;

			if ((base.ends[0].index > origin_offset)
					|| (base.ends[1].index > right_offset)) {
				base_changed = true;
			}

			if ((top_changed) || (base_changed)) {
				change = new Change2();
				// Stored starts are 0-based, hence the minus one; each length runs up to the
				// aligned index.
				change.starts[0] = (origin_offset - 1);
				change.lengths[0] = (top_index - origin_offset);

				change.starts[1] = (left_offset - 1);
				change.lengths[1] = (middle_index - left_offset);

				change.starts[2] = (right_offset - 1);
				change.lengths[2] = (bottom_index - right_offset);

				change.conflicts = null;

				// Both sides changed the same ancestor region; resolve_conflict chooses between
				// IDENTICAL and CONFLICT and fills in the sub-changes.
				if ((top_changed) && (base_changed)) {
					Change2[] changeClass = new Change2[] { change };
					resolve_conflict(changeClass, sentinel);
					change = changeClass[0];
				} else if (top_changed) {
					change.type = DiffType.LEFT_ONLY;
				} else {
					change.type = DiffType.RIGHT_ONLY;
				}

				if (result == null) {
					result = change;
					last = change;
				} else {
					last.next = change;
					last = change;
				}

			}

			// An end marker on either list means no common lines remain.
			if ((top.offset == 0) || (base.offset == 0)) {
				break;
			}

			// The common stretch is what is left of both chunks from top_index on. Example: top
			// covering ancestor 3 to 7 (offset 5), base covering 5 to 6 (offset 2) and top_index 5
			// leave 3 and 2, so 2 lines.
			int common_len = top.offset
					- (top_index - top.ends[0].index);

			common_len = Math.min(common_len, base.offset
					- (top_index - base.ends[0].index));

			change = new Change2();
			change.type = DiffType.COMMON;
			change.starts[0] = (top_index - 1);
			change.lengths[0] = (common_len);

			change.starts[1] = (middle_index - 1);
			change.lengths[1] = (common_len);

			change.starts[2] = (bottom_index - 1);
			change.lengths[2] = (common_len);

			change.conflicts = null;

			if (result == null) {
				result = change;
				last = change;
			} else {
				last.next = change;
				last = change;
			}

			origin_offset = (top_index + common_len);
			left_offset = (middle_index + common_len);
			right_offset = (bottom_index + common_len);

			// The cursors only move forward, to the chunk starts, so resolve_conflict never
			// searches from before the current region.
			if (sentinel[1].index < top.ends[1].index) {
				sentinel[1] = top.ends[1];
			}

			if (sentinel[2].index < base.ends[1].index) {
				sentinel[2] = base.ends[1];
			}

			// Chunks that are wholly consumed are dropped; end markers stay in place so the loop
			// can detect them.
			while ((origin_offset >= top.ends[0].index + top.offset)
					&& (top.offset > 0)) {
				top = top.next;
			}

			while ((origin_offset >= base.ends[0].index + base.offset)
					&& (base.offset > 0)) {
				base = base.next;
			}

		}

		return result;
	}

	/**
	 * Moves the cursors forward to the region's start in the modified and latest lists. Leading
	 * lines that match are taken as common; if they cover both sides fully, the region is
	 * IDENTICAL. Otherwise the rest of each side is cut into its own circular list, diffed with
	 * buildChunks, and the result is turned into CONFLICT and COMMON sub-changes that all carry
	 * the region's ancestor range. sentinel[1] and sentinel[2] are left just past the region.
	 */
	public static void resolve_conflict(Change2[] diff, LcsNode[] sentinel) {

		int middle_offset = diff[0].starts[1] + 1;
		int latest_offset = diff[0].starts[2] + 1;
		int leftskip = diff[0].lengths[1];
		int rightskip = diff[0].lengths[2];

		LcsNode node[] = new LcsNode[2];
		LcsNode oldfirst[] = new LcsNode[2];

		Chunk chunk = null;
		Chunk third_chunk = chunk;

		Change2 change = null;

		node[0] = sentinel[1];
		node[1] = sentinel[2];

		while (node[0].index < middle_offset) {
			node[0] = node[0].next;
		}

		while (node[1].index < latest_offset) {
			node[1] = node[1].next;
		}

		oldfirst[0] = node[0];
		oldfirst[1] = node[1];

		// skip the common prefix; prefix ends as the count of lines left unmatched
		int prefix;
		for (prefix = ((leftskip < rightskip) ? leftskip : rightskip); (prefix > 0)
				&& (node[0].node == node[1].node); prefix--) {
			node[0] = node[0].next;
			node[1] = node[1].next;
		}

		// Example: both sides changed the region to the same two lines; prefix counts down to 0
		// and the lengths are equal, so the region is IDENTICAL and the cursors move past it.
		if ((prefix == 0) && (leftskip == rightskip)) {
			diff[0].type = DiffType.IDENTICAL;
			diff[0].conflicts = null;
			sentinel[1] = node[0];
			sentinel[2] = node[1];
			return;
		}

		diff[0].type = DiffType.CONFLICT;

		int common_len = (leftskip < rightskip) ? leftskip : rightskip;
		common_len -= prefix;

		// The matched leading lines form the first chunk, starting at the region's first
		// positions.
		if (common_len > 0) {
			Chunk c = new Chunk();

			c.ends[0] = oldfirst[0];
			c.ends[1] = oldfirst[1];
			c.offset = common_len;
			c.next = null;

			if (chunk == null) {
				chunk = c;
				third_chunk = c;
			} else {
				third_chunk.next = c;
				third_chunk = c;
			}
		}

		leftskip -= common_len;
		rightskip -= common_len;

		int topindex = oldfirst[0].index;

		int bottomindex = oldfirst[1].index;

		oldfirst[0] = node[0];
		oldfirst[1] = node[1];

		// An empty remainder gives a null list. Otherwise the walk stops on the remainder's last
		// node, the cursor is set just past it, and that node is linked back to the remainder's
		// first node, giving buildChunks the circular shape it expects, with the last node passed
		// in.
		if (leftskip == 0) {
			sentinel[1] = node[0];
			node[0] = null;
		} else {
			for (int i = leftskip - 1; i > 0; i--) {
				node[0] = node[0].next;
			}

			sentinel[1] = node[0].next;

			node[0].next = oldfirst[0];
		}

		if (rightskip == 0) {
			sentinel[2] = node[1];
			node[1] = null;
		} else {
			for (int i = rightskip - 1; i > 0; i--) {
				node[1] = node[1].next;
			}

			sentinel[2] = node[1].next;
			node[1].next = oldfirst[1];
		}

		Chunk built = buildChunks(node[0], node[1]);

		// A first chunk at index 1, as the lone end marker of an empty remainder is, is pointed at
		// the cursor just past the region, so the gap before it is measured up to the region's
		// end.
		if (built.ends[0].index == 1) {
			built.ends[0] = sentinel[1];
		}

		if (built.ends[1].index == 1) {
			built.ends[1] = sentinel[2];
		}

		if (third_chunk != null) {
			third_chunk.next = built;
		} else {
			chunk = built;
		}

		leftskip = diff[0].lengths[1];
		rightskip = diff[0].lengths[2];

		Chunk c = chunk;
		Change2 cc;
		// Example: modified region a b c against latest a d; a is common, so the sub-changes are
		// COMMON for a, then CONFLICT for b c against d at the end marker.
		while (true) {
			if ((topindex < c.ends[0].index)
					|| (bottomindex < c.ends[1].index)) {
				cc = new Change2();
				cc.type = DiffType.CONFLICT;
				cc.starts[0] = diff[0].starts[0];
				cc.lengths[0] = diff[0].lengths[0];
				cc.starts[1] = (topindex - 1);
				cc.lengths[1] = (c.ends[0].index - topindex);
				cc.starts[2] = (bottomindex - 1);
				cc.lengths[2] = (c.ends[1].index - bottomindex);
				if (diff[0].conflicts == null) {
					diff[0].conflicts = cc;
					change = cc;
				} else {
					change.next = cc;
					change = cc;
				}
			}

			// The end marker closes the list after any final conflict.
			if (c.offset == 0) {
				return;
			}

			topindex = c.ends[0].index;
			bottomindex = c.ends[1].index;

			cc = new Change2();
			cc.type = DiffType.COMMON;
			cc.starts[0] = diff[0].starts[0];
			cc.lengths[0] = diff[0].lengths[0];
			cc.starts[1] = (topindex - 1);
			cc.lengths[1] = (c.offset);
			cc.starts[2] = (bottomindex - 1);
			cc.lengths[2] = (c.offset);
			if (diff[0].conflicts == null) {
				diff[0].conflicts = cc;
				change = cc;
			} else {
				change.next = cc;
				change = cc;
			}

			topindex += c.offset;
			bottomindex += c.offset;

			c = c.next;
		}
	}
}
