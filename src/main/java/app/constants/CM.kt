package app.constants

/** Short name under which some screens call AppUtils. */
typealias CM = AppUtils
