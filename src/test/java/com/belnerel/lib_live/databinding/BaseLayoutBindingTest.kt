/*
 * Inflates the anchor and watch base layouts through DataBindingUtil inside a Robolectric
 * activity, then checks that each binding is the generated Impl class and that every public view
 * field of the binding is filled.
 */
package com.belnerel.lib_live.databinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belnerel.lib_live.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseLayoutBindingTest {
    private fun <T : ViewDataBinding> bind(layout: Int): T {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflated with no parent and not attached, so only the binding's own view tree is
        // checked.
        return DataBindingUtil.inflate(LayoutInflater.from(activity), layout, null, false)
    }

    /** Every public field of the binding (the layout's slots) is filled. */
    private fun assertSlotsPresent(binding: ViewDataBinding) {
        // The fields are read from the superclass because the Impl extends the abstract binding
        // class, which is the class that declares the public view fields.
        val fields = binding.javaClass.superclass.declaredFields.filter { java.lang.reflect.Modifier.isPublic(it.modifiers) }
        // The check for a non-empty list keeps the test from passing vacuously when no public
        // field is found.
        assertTrue(fields.isNotEmpty())
        fields.forEach { assertNotNull(it.name, it.get(binding)) }
    }

    @Test
    fun baseLayoutsBindToTheirImpl() {
        val anchor = bind<ActivityLiveBaseBinding>(R.layout.activity_live_base)
        assertTrue(anchor is ActivityLiveBaseBindingImpl)
        assertSlotsPresent(anchor)
        val watch = bind<ActivityLiveWatchBaseBinding>(R.layout.activity_live_watch_base)
        assertTrue(watch is ActivityLiveWatchBaseBindingImpl)
        assertSlotsPresent(watch)
    }
}
