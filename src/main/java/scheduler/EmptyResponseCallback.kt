/*
 * A singleton ResponseCallback that overrides nothing, so it keeps the base class behaviour.
 */
package scheduler

import app.constants.ResponseCallback

object EmptyResponseCallback: ResponseCallback() {
}
