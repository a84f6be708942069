// Stand-in for uCrop (com.yalantis:ucrop); Maven serves only 2.2.0, built on the old support library.
// The crop screen as a fragment, and the result it hands to its UCropFragmentCallback.
package com.yalantis.ucrop;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class UCropFragment extends Fragment {

    public static class UCropResult {

        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}
