/*
 * Picks the description updater for a link type. External links and related work item links each
 * get their own updater, built with the error callback and the client context; any other class is
 * rejected.
 */
package unnamed;

import com.elrotix.core.workitem.link.DescriptionUpdateErrorCallback;
import com.elrotix.core.workitem.link.ExternalLink;

/**
 * Constructs link query description update objects.
 */
public class LinkDescriptionUpdaterFactory {

  public static TaskRunnable createUpdater(
      final Class linkType,
      final DescriptionUpdateErrorCallback errorCallback,
      final TfsClientContext definitions) {

    // Classes are matched with equals, so a subclass of either link type is rejected. A null
    // linkType ends in NullPointerException while the message is built.
    if (ExternalLink.class.equals(linkType)) {
      return new ExternalLinkDescriptionUpdater(errorCallback, definitions);
    } else if (RelatedWorkItemLink.class.equals(linkType)) {
      return new RelatedLinkDescriptionUpdater(errorCallback, definitions);
    } else {
      throw new IllegalArgumentException("unknown link type [" 
          + linkType.getName() + "]");
    }
  }
}
