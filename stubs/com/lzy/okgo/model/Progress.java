// Stand-in for OkGo 3 (not served by any registry): how far a download has got.
package com.lzy.okgo.model;

/**
 * Download progress: the share done, from 0 to 1.
 */
public class Progress {

    public float fraction;
}
