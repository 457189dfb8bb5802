/*
 * Holds path constants; SERVICE_FILE is BASE_DIR with the service file name appended.
 */
package com.elrotix.core.classification;

public abstract class ClassificationConstants {
    public static final String BASE_DIR = "/Services/v1.0";
    public static final String SERVICE_FILE = BASE_DIR + "/CommonStructureService.asmx";
}
