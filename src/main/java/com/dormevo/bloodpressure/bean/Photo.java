/*
 * Synced picture: an int type and the image bytes, stored in the PHOTO table's BLOB column.
 */
package com.dormevo.bloodpressure.bean;

import com.dormevo.sync.bean.SyncBean;

import lombok.Getter;
import lombok.Setter;

/**
 * A synced picture.
 */
@Getter
@Setter
public class Photo extends SyncBean {
    private int type;
    private byte[] image;
}
