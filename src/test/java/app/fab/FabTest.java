/*
 * Robolectric tests of FabImplLollipop working on a real FloatingActionButton built on the test
 * application. JUnit makes a new instance for each test method, so the button and impl fields
 * start fresh and no test sees another's settings.
 */
package app.fab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FabTest {

    final FloatingActionButton button = new FloatingActionButton(RuntimeEnvironment.getApplication());
    final FabImplLollipop impl = new FabImplLollipop(button, new FloatingActionButton.b_2(button));

    @Test
    public void stateListAnimatorRaisesThePressedButtonAndPadsItsShadow() {
        button.r = true;
        button.setElevation(4f);
        // With r set and an elevation of 4, calling i with 6, 3 and 8 already gives the button top
        // padding before it is pressed.
        impl.i(6f, 3f, 8f);
        assertTrue(button.getPaddingTop() > 0);
        button.setPressed(true);
        // Ends the state change at once, so the pressed elevation and translationZ are read
        // without waiting for an animation.
        button.jumpDrawablesToCurrentState();

        assertEquals(6f, button.getElevation(), 0f);
        assertEquals(8f, button.getTranslationZ(), 0f);
    }

    @Test
    public void shadowPaddingFollowsCompatPadding() {
        button.setElevation(6f);
        impl.k = 2f;
        button.r = true;
        Rect rect = new Rect();
        impl.d(rect);
        // With elevation 6 and k at 2, the rect is 8 on the sides and 12 at top and bottom; j then
        // applies it as the button's padding.
        assertEquals(new Rect(8, 12, 8, 12), rect);
        impl.j(rect);
        assertEquals(8, button.getPaddingLeft());
        assertEquals(12, button.getPaddingTop());

        // With r cleared, the rect is empty and applying it brings the padding back to 0.
        button.r = false;
        impl.d(rect);
        assertTrue(rect.isEmpty());
        impl.j(rect);
        assertEquals(0, button.getPaddingTop());
    }

    @Test
    public void preDrawCachesAChangedRotation() {
        button.setRotation(45f);
        // onPreDraw returns true so drawing goes ahead, and afterwards h holds the 45 degree
        // rotation.
        assertTrue(new FabPreDrawListener(impl).onPreDraw());
        assertEquals(45f, impl.h, 0f);
    }
}
