package com.app.magnitudegoldkotlin.ui.addgroup

import com.google.gson.reflect.TypeToken
import com.talvatec.data.ContactModel

// Type token for Gson deserialization
internal class ContactListTypeToken : TypeToken<ArrayList<ContactModel>>()
