/*
 * Function object that returns a media model's url as is, with no transformation.
 */
package app.data

import com.talvatec.data.MediaModel

object MediaUrlSelector : (MediaModel) -> Any? {
    override fun invoke(media: MediaModel): Any? {
        val baseURL = media.url
        return baseURL
    }
}
