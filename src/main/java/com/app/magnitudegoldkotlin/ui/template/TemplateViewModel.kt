/*
 * A ViewModel for the template screen that holds no state and has no methods of its own.
 */
package com.app.magnitudegoldkotlin.ui.template

import androidx.lifecycle.ViewModel

class TemplateViewModel : ViewModel()
