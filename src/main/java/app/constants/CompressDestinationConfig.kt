package app.constants

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.DestinationConstraint
import java.io.File

/**
 * The destination is appended to the compression's constraints, so earlier entries stay in place.
 */
class CompressDestinationConfig(private val file: File) : Function1<Compression, Unit> {
    override fun invoke(config: Compression) {
        // sets [file] as the compression's destination
        config.constraint(DestinationConstraint(file))
    }
}
