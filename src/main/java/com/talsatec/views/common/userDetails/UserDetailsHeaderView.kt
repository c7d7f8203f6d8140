/*
 * Builds a vertical header in code: a fixed-size circular initials badge, the name below it with a
 * top margin, and the username last. setUserDetails fills all three texts and may be called again
 * at any time; until then all three are blank. Every size is given in dp and turned into pixels by
 * dp.
 */
package com.talsatec.views.common.userDetails

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Drawer header showing the signed-in user's initials in a circle, with the full name and
 * username beneath.
 */
class UserDetailsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val initialsView = TextView(context)
    private val nameView = TextView(context)
    private val usernameView = TextView(context)

    init {
        orientation = VERTICAL
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)

        // 64 dp square, so the oval background draws a circle; for example 128 px at density 2.0.
        val circleSize = dp(64)
        initialsView.apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            // The oval is drawn over the view's bounds, so it is round only because the layout
            // params are square.
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.rgb(0x5B, 0x2C, 0x86))
            }
        }
        addView(initialsView, LayoutParams(circleSize, circleSize))
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        nameView.setTextColor(Color.BLACK)
        // The 8 dp top margin sets the name apart from the badge; the username follows with
        // default params and no margin.
        addView(nameView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(8)
        })
        usernameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        usernameView.setTextColor(Color.DKGRAY)
        addView(usernameView)
    }

    /**
     * Texts are shown exactly as given, with no trimming or case change; the caller derives the
     * initials.
     */
    fun setUserDetails(name: String, username: String, initials: String) {
        nameView.text = name
        usernameView.text = username
        initialsView.text = initials
    }

    /**
     * Truncates toward zero: 16 dp at density 1.5 is 24 px, and 1 dp at density 0.75 becomes 0.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
