/*
 * Shows twelve theme buttons, each tagged in onCreate with its position in the list. A click reads
 * that tag, swaps the last button's tag for a random theme, passes the number as a string to the
 * ThemeListener and closes the dialog.
 */
package app.theme

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.dh.oxcalendar.R

import java.util.Random

class ThemePickerDialog (context: Context, private val listener: ThemeListener) : AlertDialog (context) {
    interface ThemeListener {
        fun onThemeSelected (theme: String)
    }

    /**
     * One listener is shared by every button, and the tag alone tells them apart.
     */
    private val buttonClickListener = View.OnClickListener { v -> onThemeButtonClick (v) }

    private fun onThemeButtonClick (v: View) {
        // the last button (tag 11) picks one of the other themes at random
        var theme = (v.tag as Int)
                .run {
                    // nextInt(11) returns 0 to 10, so the random pick never returns 11 itself; tag
                    // 3 passes through unchanged and is sent as "3".
                    if (this == 11)
                        Random().nextInt(11)
                    else
                        this
                }
        listener.onThemeSelected(theme.toString ())
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_theme_picker)
        setTitle("\uc0c9\uc744 \uace8\ub77c\uc8fc\uc138\uc694")
        val buttonList: List<Button> = listOf(
            findViewById(R.id.themeButton1),
            findViewById(R.id.themeButton2),
            findViewById(R.id.themeButton3),
            findViewById(R.id.themeButton4),
            findViewById(R.id.themeButton5),
            findViewById(R.id.themeButton6),
            findViewById(R.id.themeButton7),
            findViewById(R.id.themeButton8),
            findViewById(R.id.themeButton9),
            findViewById(R.id.themeButton10),
            findViewById(R.id.themeButton11),
            findViewById(R.id.themeButtonr))

        // Each tag equals its list index, so themeButton1 gets 0 and themeButtonr gets 11;
        // reordering the list changes what each button sends.
        for (index in buttonList.indices) {
            buttonList[index]
                    .run {
                        tag = index
                        setOnClickListener (buttonClickListener)
                    }
        }
    }
}
