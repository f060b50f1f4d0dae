/*
 * Checks a generated title-bar binding. inflate must expose the root and its three child views as
 * the same objects findViewById returns, and bind must reject views whose layout tag does not
 * match.
 */
package com.demo.databinding;

import android.view.*;
import android.widget.FrameLayout;

import com.demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TitlebarBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateGivesTheFourViews() {
        PubRightTxtTitlebarBinding binding = PubRightTxtTitlebarBinding.inflate(inflater);
        assertSame(binding.getRoot(), binding.titlebar);
        assertSame(binding.titlebar.findViewById(R.id.txt_left_layout), binding.txtLeftLayout);
        assertSame(binding.titlebar.findViewById(R.id.txt_center_title), binding.txtCenterTitle);
        assertSame(binding.titlebar.findViewById(R.id.right_txt), binding.rightTxt);
    }

    @Test
    public void bindChecksTheLayoutTag() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Attached to the parent, so the root becomes the parent's first child.
        PubRightTxtTitlebarBinding binding = PubRightTxtTitlebarBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), binding.titlebar);
        // Both the root this binding just inflated and a bare FrameLayout must fail bind with that
        // message. fail() throws an AssertionError, which the RuntimeException catch does not
        // swallow.
        for (View view : new View[]{binding.titlebar, new FrameLayout(RuntimeEnvironment.getApplication())}) {
            try {
                PubRightTxtTitlebarBinding.bind(view);
                fail();
            } catch (RuntimeException expected) {
                assertTrue(expected.getMessage().startsWith("view tag isn't correct"));
            }
        }
    }
}
