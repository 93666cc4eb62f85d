/*
 * Finds every generated ViewBinding class compiled under target/classes and inflates each one's
 * layout with an activity's inflater. Every failure is collected, so one run reports all layouts
 * that disagree with their bindings instead of stopping at the first.
 */
package com.quavano.sy

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/** Every built binding class inflates its layout: each id it binds is there, with the type it names. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val classes = File("target/classes")
        // Class files under a databinding directory become qualified names, e.g.
        // target/classes/a/databinding/FooBinding.class becomes a.databinding.FooBinding.
        val names = classes.walk()
            .filter { it.isFile && it.parentFile.name == "databinding" && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .sorted().toList()
        // an activity's inflater, as the screens have: <fragment> tags need a FragmentActivity
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        var inflated = 0
        for (name in names) {
            val cls = Class.forName(name)
            if (!ViewBinding::class.java.isAssignableFrom(cls) || Modifier.isAbstract(cls.modifiers)) continue
            // The layout name is used only in the failure message: ActivityMainBinding becomes
            // activity_main.
            val layout = cls.simpleName.removeSuffix("Binding")
                .replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
            try {
                // a binding of a <merge> layout only has inflate(inflater, parent)
                val one = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
                if (one != null) {
                    one.invoke(null, inflater)
                } else {
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                }
                inflated++
            } catch (e: InvocationTargetException) {
                // Unwraps to the deepest cause, which names the missing id or wrong view type; the
                // identity check stops a cause that points at itself from looping forever.
                var cause = e.targetException
                while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
                failures += "layout $layout (${cls.simpleName}): ${cause.javaClass.simpleName}: ${cause.message}"
            }
        }
        // Guards against an empty or wrong class directory, where the loop would run zero times
        // and the final assertion would pass.
        assertTrue("no binding class found in target/classes", inflated + failures.size > 0)
        assertTrue(failures.joinToString("\n", "${failures.size} layouts do not match their binding:\n"), failures.isEmpty())
    }
}
