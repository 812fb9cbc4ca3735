/*
 * Holds the program's version as one public string constant.
 */
package com.mirivo.fiscalprinter;

public class BuildInfo {
    final public static String VERSION = "1.3.34";
}
