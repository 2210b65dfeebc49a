/*
 * Checks that OCRActivity, set up from a plain intent, places the default OCRContentFragment in
 * its content container.
 */
package com.veldavan.face.ocr.ui;

import static org.junit.Assert.assertTrue;

import com.dingyun.zhenai.R;
import com.veldavan.face.ocr.ui.Fragment.OCRContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OCRActivityStartTest {
    @Test
    public void startShowsDefaultContentFragment() {
        OCRActivity activity = Robolectric.buildActivity(OCRActivity.class).setup().get();
        // The fragment is looked up by container id, so it must already be attached once setup
        // returns.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.ocr_content_container) instanceof OCRContentFragment);
    }
}
