/*
 * Static helpers for tag validation and for shortening dotted class names, the latter used by
 * AndroidLogSink. abbreviate decides how many leading segments to drop, then writes each remaining
 * segment except the last as its first letter plus * and a dot. The last segment is kept whole, or
 * truncated with * when it alone is too long. A "*." prefix marks dropped segments.
 */
package com.obvivik.tablet.billing;

public class TagUtils {

  /**
   * Throws IllegalArgumentException for a null or empty tag.
   */
  static void checkTag(String tag) {
    if (isEmpty(tag)) {
      throw new IllegalArgumentException("Tag cannot be empty.");
    }
  }


  /**
   * Takes a tag in the form of {@code abc.def.ghi.jkl} and abbreviates it to fit {@code targetLength}. The
   * abbreviation algorithm tries to reduce packages to their first letters, always leaving last package entirely
   * readable, for example:
   * <ul>
   * <li>{@code abcde.fghi.jklm} -> {@code a*.f*.jklm};</li>
   * <li>{@code abcd.efgh.ijkl.mnop} -> {@code a*.e*.i*.mnop}.</li>
   * </ul>
   * If last package alone is too long for {@code targetLength}, it gets truncated
   * and an asterisk (*) character is appended.
   *
   * @param tag the input tag
   * @param targetLength behaves as threshold that is compared to the length of the result
   */
  @SuppressWarnings("SpellCheckingInspection")
  public static String abbreviate(String tag, int targetLength) {
    // If the length of the tag is below the threshold, return it entirely
    if (tag.length() <= targetLength) {
      return tag;
    }

    // If length of "truncated last package with asterisk" alone is longer than the threshold,
    // truncate it some more and append '*' to indicate it
    int indexOfDot;
    // Example with target 23: com.obvivik.tablet.billing.NetworkUtils is 41 characters with a
    // last segment of 12, so it falls through to the abbreviation below.
    int lengthOfLastSegment = lengthOfLastSegment(tag);
    // If only one character or less of room remains beside the last segment, no "x." prefix fits,
    // so only the last segment is returned, truncated if needed.
    if (lengthOfLastSegment >= targetLength - 1) {
      return truncateSegment(tag, targetLength);
    } else {
      indexOfDot = -1;
    }

    // With no dots there is nothing to abbreviate, so the whole tag is truncated.
    int numberOfDots = countDots(tag);
    if (numberOfDots == 0) {
      return truncateSegment(tag, targetLength);
    }

    // A fully abbreviated prefix costs at most 3 characters per dot ("x*."). In the example, 12 +
    // 3×4 = 24 > 23, so some leading segments must be dropped.
    if (lengthOfLastSegment + 3 * numberOfDots > targetLength) {
      // still too long...
      int availableLength = targetLength - lengthOfLastSegment - 1;
      if (numberOfDots == 1 && availableLength < 2) {
        return truncateSegment(tag, targetLength);
      }
      // The example has 23 − 12 − 1 = 10 characters of room. With fewer than 4 the whole prefix is
      // abandoned for the last segment alone.
      if (availableLength < 4) {
        return truncateSegment(tag, targetLength);
      }

      // some letters have to be truncated
      int remainingDots = (availableLength - 1) / 3;
      // Of the 10 characters, (10 − 1) / 3 = 3 abbreviated segments are kept, so pos2Truncate = 4
      // − 3 − 1 = 0 and output starts after the first dot. The result is *.a*.t*.b*.NetworkUtils,
      // exactly 23 characters.
      int pos2Truncate = numberOfDots - remainingDots - 1;
      indexOfDot = indexOfDot(pos2Truncate, tag);
    }

    // With indexOfDot at -1 every segment is abbreviated from position 0, so abcde.fghi.jklm with
    // target 12 becomes a*.f*.jklm.
    int indexOfTargetSegment = indexOfDot + 1;
    StringBuilder buf = new StringBuilder(targetLength + 3);
    int dotPos;
    if (indexOfDot >= 0) {
      buf.append("*.");
    }
    while (true) {
      dotPos = tag.indexOf('.', indexOfTargetSegment);
      if (dotPos == -1) {
        buf.append(tag, indexOfTargetSegment, tag.length());
        break;
      }
      buf.append(tag.charAt(indexOfTargetSegment));
      // A one-character segment gets no asterisk, so x.yy.Z becomes x.y*.Z.
      if ((dotPos - indexOfTargetSegment) > 1) {
        buf.append('*');
      }
      buf.append('.');
      indexOfTargetSegment = dotPos + 1;
    }

    return buf.toString();
  }

  /**
   * Counts every dot, consecutive ones included.
   */
  private static int countDots(String tag) {
    int numberOfDots = 0;
    int dotPos = 0;
    while (true) {
      dotPos = tag.indexOf('.', dotPos);
      if (dotPos == -1) {
        break;
      }
      numberOfDots++;
      dotPos++;
    }
    return numberOfDots;
  }

  /**
   * Returns the index of the dot numbered pos2Truncate (counting from 0), -1 for a negative
   * number, or the last dot if the tag has fewer dots.
   */
  private static int indexOfDot(int pos2Truncate, String tag) {
    int indexOfDot;
    if (pos2Truncate < 0) {
      return -1;
    }

    int currentDot;
    int dotPos = 0;
    currentDot = 0;
    while (true) {
      dotPos = tag.indexOf('.', dotPos);
      if (dotPos == -1) {
        indexOfDot = tag.lastIndexOf('.');
        break;
      }
      if (currentDot == pos2Truncate) {
        indexOfDot = dotPos;
        break;
      }
      currentDot++;
      dotPos++;
    }
    return indexOfDot;
  }

  private static int lengthOfLastSegment(String tag) {
    int lengthOfLastSegment;

    int lastDot = tag.lastIndexOf('.');
    // With no dot, lastIndexOf gives -1, so the whole tag counts as the last segment.
    lengthOfLastSegment = tag.length() - lastDot - 1;
    return lengthOfLastSegment;
  }

  private static String truncateSegment(String tag, int targetLength) {
    /*
     * Either the segment is above the threshold or is the last one and is still too long
     * to be printed out entirely.
     */
    int totalLength = tag.length();
    int lastDotPos = tag.lastIndexOf('.');
    if (lastDotPos != -1) {
      // Only the last segment is kept. If it fits it is returned as is; otherwise targetLength − 1
      // characters plus * are returned, so a 30-character segment with target 23 becomes 22
      // characters and *.
      if (totalLength - lastDotPos - 1 <= targetLength) {
        // shift properly to cut the proper length
        return tag.substring(lastDotPos + 1);
      } else {
        return tag.substring(lastDotPos + 1, lastDotPos + targetLength) + '*';
      }
    } else {
      if (tag.length() <= targetLength) {
        return tag;
      }
      // Reached only when the tag is longer than targetLength, so len equals targetLength and the
      // result is exactly targetLength characters long, ending in *.
      int len = Math.min(targetLength, totalLength);
      return tag.substring(0, len - 1) + '*';
    }
  }

  /**
   * Reports whether the specified String is null or has a length of 0.
   *
   * @param string The String to be examined.
   * @return true if {@code string} is null or has a length of 0
   */
  public static boolean isEmpty(CharSequence string) {
    return string == null || string.length() == 0;
  }
}
