/*
 * Plain mutable holder of four string fields with no behaviour.
 */
package com.app.video.upload;

public class UploadTicket {
    public String name;
    public String value;
    public String key;
    public String extra;
}
