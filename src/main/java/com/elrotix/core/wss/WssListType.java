package com.elrotix.core.wss;

/**
 * A collection of String constants corresponding to WSS list types.  The strings
 * are used by the result sets of the SWS web service.
 */
public interface WssListType
{
    /**
     * Codes are strings as the result sets carry them; compare them with equals, not numerically.
     */
    String CUSTOM_LIST = "100";

    String CUSTOM_LIST_IN_DATA_SOURCE_VIEW = "120";

    String DOCUMENT_LIBRARY = "101";

    String FORM_LIBRARY = "115";

    String SURVEY = "102";

    String LINKS = "103";

    String ANNOUNCEMENTS = "104";

    String CONTACTS = "105";

    String EVENTS = "106";

    String TASKS = "107";

    String DISCUSSION_BOARD = "108";

    String PICTURE_LIBRARY = "109";

    String DATASOURCES = "110";

    String ISSUES = "1100";
}
