/*
 * Inflates the about screen's generated view binding with the app theme and checks that the
 * binding's fields are the very view objects findViewById returns from its root.
 */
package com.elnovio.bzin.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import com.elnovio.bzin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    @Test
    public void bindingFindsTheViewsOfItsLayout() {
        // Wrapping the application in AppTheme lets the layout's themed attributes resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ActivityAboutBinding binding = ActivityAboutBinding.inflate(inflater);
        assertSame(binding.tvLogout, binding.getRoot().findViewById(R.id.tv_logout));
        assertSame(binding.titleContainer, binding.getRoot().findViewById(R.id.title_container));
    }
}
