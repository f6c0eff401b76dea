package app.constants

import androidx.activity.o
import ke.a
import ke.d
import java.io.File

/**
 * The destination is appended to config.a, so earlier entries stay in place.
 */
class CompressDestinationConfig(private val file: File) : Function1<a, Unit> {
    override fun invoke(config: a) {
        o.A(config)
        // sets [file] as the compression's destination
        config.a.add(d(file))
    }
}
