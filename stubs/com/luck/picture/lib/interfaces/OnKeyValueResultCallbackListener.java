// Stand-in for PictureSelector (not served here): result of compressing one file.
package com.luck.picture.lib.interfaces;

/** Reports source path and compressed path. */
public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
