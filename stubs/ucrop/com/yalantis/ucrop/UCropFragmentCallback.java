// Stand-in for uCrop (com.yalantis:ucrop); Maven serves only 2.2.0, built on the old support library.
// Told by a UCropFragment when it is busy and when the crop is done.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {

    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
