package com.app.magnitudegoldkotlin.utils

import android.content.Context
import android.util.AttributeSet

/**
 * The wrapping layout of the option and attachment rows (com.nex3z flow-layout).
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.nex3z.flowlayout.FlowLayout(context, attrs)
