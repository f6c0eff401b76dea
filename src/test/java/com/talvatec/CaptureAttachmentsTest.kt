/*
 * Drives the capture form end to end against the local backend. Each test edits the server's
 * activity data before sign-in, opens the form from the home screen and exercises attachments,
 * pickers, selection screens, repeating groups, contact groups, recurrence or warranty look-ups,
 * then checks what the server received. PickedFiles serves temporary files through content URIs
 * with a name and a size, and pick hands these to the form as a picker's result. Screens started
 * for a result are run by answer, and their results go back to the form's activity through
 * Robolectric's shadows. Most steps idle the main looper for 300 ms or poll through waitFor,
 * because the app loads and saves on other threads.
 */
package com.talvatec

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.ActivityListAdapter
import app.capture.host.CaptureHostFragment
import app.constants.AppConstants
import app.constants.AppUtils
import app.pelrelin.handlers.QuestionAdapter
import app.contact.ContactListAdapter
import app.contact.ContactListFragment
import app.establishment.EstablishmentAdapter
import app.establishment.EstablishmentFragment
import com.app.magnitudegoldkotlin.ui.CommonActivity
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.contact.ContactListNewActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.AssignToContactSelectActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.MultiSelectionActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.app.magnitudegoldkotlin.ui.pelrelin.ScanQRCodeActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivity
import com.google.gson.JsonArray
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.app.magnitudegoldkotlin.ui.pelrelin.SignatureActivity
import com.app.magnitudegoldkotlin.utils.CameraActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.engine.CameraEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import server.AttachmentEndpoints
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.Base64

/** A device's gallery and files as a picker hands them out: content URIs with a name and a size. */
class PickedFiles : ContentProvider() {
    companion object {
        const val AUTHORITY = "com.talvatec.test.files"
        /**
         * Static, so it keeps its entries across tests; a name used again replaces its file.
         */
        val files = LinkedHashMap<String, File>()

        /** A picked file's URI, for [file] under [name]. */
        fun uri(name: String, file: File): Uri {
            // The URI's last segment is the key that query and openFile look up.
            files[name] = file
            return Uri.parse("content://$AUTHORITY/$name")
        }
    }

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // getValue throws NoSuchElementException for a URI whose name was never registered.
        val file = files.getValue(uri.lastPathSegment!!)
        // One row holding the name as the display name and the file's length as its size, the two
        // OpenableColumns a caller reads for an openable URI.
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, file.length())) }
    }
    /**
     * Always opened read-only, whatever mode the caller asks for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files.getValue(uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * No MIME type is reported, and writes change nothing.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** The capture form's attachments, uploads and pickers, as a new user reaches them from the app's start. */
class CaptureAttachmentsTest : AppTest() {
    /** The data file's submitted captures belong to the feedback list's tests. */
    @org.junit.Before
    fun withoutSeededCaptures() {
        // JUnit runs AppTest's @Before first, so server exists here. With the array gone,
        // getAsJsonArray("captures") gives null until the first submit, which is why the waits
        // read ?.size().
        server.data.remove("captures")
    }

    /**
     * Moves the paused main looper's clock on by 300 ms and runs what was posted or delayed within
     * that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * single throws unless exactly one activity has that ActivityId.
     */
    private fun activity(id: Int): JsonObject =
        server.data.getAsJsonArray("activities").map { it.asJsonObject }.single { it.get("ActivityId").asInt == id }

    /**
     * Always searches activity 1's CaptureQuestions; single throws unless exactly one question has
     * the id.
     */
    private fun question(id: Int): JsonObject =
        activity(1).getAsJsonArray("CaptureQuestions").map { it.asJsonObject }.single { it.get("QuestionId").asInt == id }

    /** The capture form that the first tile opens, for North Depot's default contact Bob Builder. */
    private fun form(): PelreLinFragment {
        val establishments = activity(1).getAsJsonArray("Establishments")
        // These edits change the server's data before home() signs in, so the app loads the
        // activity with one establishment left and contact 8 as its default.
        establishments.remove(1)
        establishments[0].asJsonObject.addProperty("DefaultContactId", 8)
        val home = home()
        idle()
        val list = home.activityfragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        (list.findViewHolderForAdapterPosition(0) as ActivityListAdapter.ActivityViewHolder).rowActivitylistbinding.maincontainer.performClick()
        val capture = launch(CaptureMainActivity::class.java, next(home))
        val host = capture.currentFragment as CaptureHostFragment
        var form: PelreLinFragment? = null
        // Unlike formThroughTheSteps, no establishment or contact step is taken here: the test
        // just waits for a PelreLinFragment among the host's children.
        waitFor { form = host.childFragmentManager.fragments.filterIsInstance<PelreLinFragment>().firstOrNull(); form != null }
        // A non-empty question list is the sign that the form has loaded its questions.
        waitFor { form!!.binding.secondRecyclerView.adapter?.itemCount ?: 0 > 0 }
        idle()
        return form!!
    }

    /** The position of the form's question [id] in its list. */
    private fun position(form: PelreLinFragment, id: Int) = form.questions.indexOfFirst { it.questionId == id }

    /** The row of the form's question [id], scrolled into view. */
    private inline fun <reified T : RecyclerView.ViewHolder> row(form: PelreLinFragment, id: Int): T {
        val list = form.binding.secondRecyclerView
        val position = position(form, id)
        // The list is scrolled and the looper idled so the row is created and bound before it is
        // looked up; the cast throws if the row is absent or of another type.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position) as T
    }

    /** The screen [from] started for a result, run to its result, which goes back to [from]. */
    private fun <T : Activity> answer(from: Activity, cls: Class<T>, act: (T) -> Unit) {
        // Takes the latest start-for-result from the shadow's queue and fails at once if it was
        // meant for another screen.
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(cls.name, started.intent.component!!.className)
        // The screen is launched with the very intent the form sent, so its extras reach it.
        val screen = launch(cls, started.intent)
        act(screen)
        // Waits until act makes the screen finish; its result code and data are then read from its
        // shadow.
        waitFor { screen.isFinishing }
        // receiveResult delivers them to from as the system would to onActivityResult, matched by
        // the original intent.
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    /** The picker [from] started for a result, answered with [result] as the device's picker would. */
    private fun pick(from: Activity, action: String, result: Intent) {
        // No screen is run: the picker's intent is checked by its action only and answered
        // RESULT_OK with result.
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        shadowOf(from).receiveResult(started.intent, Activity.RESULT_OK, result)
        idle()
    }

    /** A file of [size] bytes (a small JPEG when [size] is 0) offered by the device's pickers as [name]. */
    private fun picked(name: String, size: Int = 0): Uri {
        // name becomes the temp file's suffix; the name the app sees is the one PickedFiles
        // reports.
        val file = File.createTempFile("picked", name)
        // A size of 0 writes the 8 by 8 JPEG; any other size writes exactly that many bytes of a
        // repeating pattern, e.g. 2048 bytes for report.pdf.
        file.writeBytes(if (size == 0) jpeg() else ByteArray(size) { (it % 251).toByte() })
        return PickedFiles.uri(name, file)
    }

    /** Opens the attachment dialog of question [id] and taps its option [option]. */
    private fun attach(form: PelreLinFragment, id: Int, option: Int) {
        // The option argument is the view id of an entry in the attachment dialog, such as
        // R.id.tv_image_dialog.
        row<QuestionAdapter.Ct17ViewHolder>(form, id).binding.actionButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(option)!!.performClick()
        idle()
    }

    /**
     * Reads the saved paths of question id under the key "0-0-" plus the id; an absent key gives
     * an empty list.
     */
    private fun media(id: Int) = AppUtils.mediaByQuestion["0-0-$id"].orEmpty().map { it.url }

    /**
     * An all-black 8 by 8 RGB image written through the JVM's ImageIO, giving real JPEG bytes.
     */
    private fun jpeg(): ByteArray {
        val image = java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val out = ByteArrayOutputStream()
        javax.imageio.ImageIO.write(image, "jpg", out)
        return out.toByteArray()
    }

    /** A stroke of the pen across the signature pad. */
    private fun sign(screen: SignatureActivity) {
        val pad = screen.binding.signaturePad
        // One gesture: DOWN at (10, 10), then ten MOVEs 20 ms apart, each 15 px right and 5 px
        // down, ending at (160, 60), then UP there at 250 ms.
        val time = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        for (i in 1..10) {
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, 10f + i * 15, 10f + i * 5, 0))
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time + 250, MotionEvent.ACTION_UP, 160f, 60f, 0))
    }

    @Test
    fun aPictureAndASignatureAreUploadedAndTheCaptureCarriesThem() {
        // The signature question copies photo question 1017 and gets its own id, title, flag and
        // position 27; it is added before form() so the app loads it.
        val signature = question(1017).deepCopy()
        signature.addProperty("QuestionId", 1027)
        signature.addProperty("QuestionTitle", "Inspector signature")
        signature.addProperty("IsSignature", true)
        signature.addProperty("Position", 27)
        signature.addProperty("QuestionPosition", 27)
        activity(1).getAsJsonArray("CaptureQuestions").add(signature)
        val form = form()
        val screen = form.requireActivity()

        // The photo: the attachment dialog's camera option, and the camera's picture.
        row<QuestionAdapter.Ct17ViewHolder>(form, 1017).binding.actionButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(form.getString(R.string.pelrelin_attchmetheader), dialog.findViewById<TextView>(R.id.dialog_header_txtHeader)!!.text.toString())
        dialog.findViewById<TextView>(R.id.tv_camera_dialog)!!.performClick()
        val picture = jpeg()
        answer(screen, CameraActivity::class.java) { camera ->
            // No camera device here: the camera engine's report of a picture taken.
            val stub = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            // The picture's bytes are the JPEG built above; the CameraView's callbacks field is
            // read by reflection to hand the picture in.
            stub.data = picture
            (CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(camera.binding.cameraView) as CameraEngine.Callback)
                .dispatchOnPictureTaken(stub)
        }
        val photos = row<QuestionAdapter.Ct17ViewHolder>(form, 1017)
        assertEquals(1, photos.binding.flowLayout.childCount)
        // single passes only if the picture is the one media entry across all questions; its URL
        // is a local path that must exist.
        val photo = AppUtils.mediaByQuestion.values.flatten().single().url
        assertTrue(File(photo).exists())

        // The signature: a stroke on the pad, then Done.
        row<QuestionAdapter.Ct17ViewHolder>(form, 1027).binding.actionButton.performClick()
        // The pad's toolbar title is the question title set in the copy above.
        answer(screen, SignatureActivity::class.java) { pad ->
            assertEquals("Inspector signature", pad.supportActionBar!!.title.toString())
            sign(pad)
            shadowOf(pad).clickMenuItem(R.id.menu_signature_done)
        }
        assertEquals(1, row<QuestionAdapter.Ct17ViewHolder>(form, 1027).binding.flowLayout.childCount)
        // There is one key per question now: 1017's photo and 1027's signature.
        assertEquals(2, AppUtils.mediaByQuestion.size)

        // Submit: each file goes up first, then the capture names their URLs.
        type(row<QuestionAdapter.Ct3ViewHolder>(form, 1003).binding.editText, "Main gate")
        // Question 1003 gets a text answer before submit in every test here that submits.
        form.binding.pelrelinBtnSubmitNotify.performClick()
        // The wait ends once the captures array exists and holds one entry.
        waitFor { server.data.getAsJsonArray("captures")?.size() == 1 }
        val uploads = server.data.getAsJsonArray("uploads").map { it.asJsonObject }
        assertEquals(2, uploads.size)
        // Sorted so the order of the two uploads does not matter.
        assertEquals(listOf("1017_1", "1027_1"), uploads.map { it.get("PartName").asString }.sorted())
        val capture = server.data.getAsJsonArray("captures")[0].asJsonObject
        // AttachmentFormData arrives as a JSON string and is parsed again to read its keys.
        val attachments = JsonParser.parseString(capture.get("AttachmentFormData").asString).asJsonObject
        val photoUpload = uploads.single { it.get("PartName").asString == "1017_1" }
        // Each attachment key maps to the URL the server gave that upload, e.g. key 1017_0_0_1 to
        // the photo's Url.
        assertEquals(photoUpload.get("Url").asString, attachments.get("1017_0_0_1").asString)
        // Content is Base64; decoding it shows the photo's bytes were sent.
        assertTrue(Base64.getDecoder().decode(photoUpload.get("Content").asString).isNotEmpty())
        assertEquals(uploads.single { it.get("PartName").asString == "1027_1" }.get("Url").asString, attachments.get("1027_0_0_1").asString)
    }

    /** Types into a text answer as a user does: focus, text, then leaving the field. */
    private fun type(field: android.widget.EditText, text: String) {
        // Focusing first and clearing focus last lets focus-change handlers run as they do for a
        // user; setText alone would skip them.
        field.requestFocus()
        field.setText(text)
        field.clearFocus()
        idle()
    }

    @Test
    fun galleryPicturesAndFilesAreCopiedIntoTheAppFolderUnderTheSizeLimitAndRemovedAfterConfirm() {
        // Registers PickedFiles under its authority so the content URIs made by picked resolve.
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        val form = form()
        val screen = form.requireActivity()
        // The app's copies are expected in the app_folder directory under the external files
        // directory.
        val folder = File(screen.getExternalFilesDir(null), screen.getString(R.string.app_folder))

        // Image: the photo picker, two pictures.
        attach(form, 1017, R.id.tv_image_dialog)
        // The two pictures come as ClipData items, the way a multi-select photo picker returns
        // them: front.jpg first, then back.jpg.
        val pictures = Intent().apply {
            clipData = ClipData.newRawUri("", picked("front.jpg")).apply { addItem(ClipData.Item(picked("back.jpg"))) }
        }
        pick(screen, "android.provider.action.PICK_IMAGES", pictures)
        waitFor { media(1017).size == 2 }
        // The copies keep the display names and the pick order.
        assertEquals(listOf(File(folder, "front.jpg").path, File(folder, "back.jpg").path), media(1017))
        assertTrue(File(folder, "back.jpg").exists())
        waitFor { row<QuestionAdapter.Ct17ViewHolder>(form, 1017).binding.flowLayout.childCount == 2 }

        // Attachment: the device's file picker, one document.
        val files = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        // Registers a handler for the GET_CONTENT intent in the shadow package manager, so a query
        // for that intent finds one activity.
        shadowOf(screen.packageManager).addResolveInfoForIntent(files, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.documentsui"; name = "Picker" }
        })
        attach(form, 1017, R.id.tv_attachment_dialog)
        pick(screen, Intent.ACTION_GET_CONTENT, Intent().setData(picked("report.pdf", 2048)))
        assertEquals(File(folder, "report.pdf").path, media(1017).last())
        // The copy has all 2048 bytes that picked wrote.
        assertEquals(2048L, File(folder, "report.pdf").length())

        // A file over the server's limit is not copied.
        AppUtils.putPreference(screen, AppConstants.PREF_FILESIZE, "4096")
        attach(form, 1017, R.id.tv_attachment_dialog)
        pick(screen, Intent.ACTION_GET_CONTENT, Intent().setData(picked("big.pdf", 8192)))
        assertEquals(screen.getString(R.string.msg_filesizeisbiggerthanserverallows), message())
        confirm()
        assertFalse(File(folder, "big.pdf").exists())
        // Still three: front.jpg, back.jpg and report.pdf, since big.pdf was refused.
        assertEquals(3, media(1017).size)

        // Removing the first picture asks first.
        row<QuestionAdapter.Ct17ViewHolder>(form, 1017).binding.flowLayout.getChildAt(0).findViewById<android.view.View>(R.id.row_attach_imgDelete)!!.performClick()
        // The first attachment view's delete icon opens the removeimage message; only confirming
        // removes front.jpg.
        assertEquals(screen.getString(R.string.removeimage), message())
        confirm()
        // Removal keeps the order of the rest: back.jpg, then report.pdf.
        assertEquals(listOf(File(folder, "back.jpg").path, File(folder, "report.pdf").path), media(1017))
        waitFor { row<QuestionAdapter.Ct17ViewHolder>(form, 1017).binding.flowLayout.childCount == 2 }
    }

    @Test
    fun aVideoIsCompressedBeforeItsUploadAndTheCaptureCarriesIt() {
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        val form = form()
        val screen = form.requireActivity()
        attach(form, 1017, R.id.tv_video_dialog)
        // The video comes through the same photo-picker action as the pictures, with a single URI
        // in data rather than ClipData.
        pick(screen, "android.provider.action.PICK_IMAGES", Intent().setData(picked("walkround.mp4", 4000)))
        waitFor { media(1017).size == 1 }
        type(row<QuestionAdapter.Ct3ViewHolder>(form, 1003).binding.editText, "Main gate")
        form.binding.pelrelinBtnSubmitNotify.performClick()
        waitFor { server.data.getAsJsonArray("captures")?.size() == 1 }
        // single holds because the video is the only upload of this submit.
        val upload = server.data.getAsJsonArray("uploads").single().asJsonObject
        assertEquals("walkround.mp4", upload.get("FileName").asString)
        // The decoded content is 4000 bytes, the size picked wrote.
        assertEquals(4000, Base64.getDecoder().decode(upload.get("Content").asString).size)
        val attachments = JsonParser.parseString(server.data.getAsJsonArray("captures")[0].asJsonObject.get("AttachmentFormData").asString).asJsonObject
        assertEquals(upload.get("Url").asString, attachments.get("1017_0_0_1").asString)
        // Every saved media entry is marked uploaded once the capture is stored.
        assertTrue(AppUtils.mediaByQuestion.values.flatten().all { it.isUploaded })
    }

    /** The first view under [root] that is a [type]. */
    private fun <T : android.view.View> find(root: android.view.View, type: Class<T>): T? {
        // Depth-first, parent before children, with the root itself included; the first match in
        // that order wins.
        if (type.isInstance(root)) return type.cast(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** The option rows of the open multi-selection screen, by their names. */
    private fun optionNames(screen: MultiSelectionActivity): List<String> =
        screen.adapterSelection().let { adapter -> (0 until adapter.itemCount).map { screen.options[it].optionName } }

    /**
     * The open screen's list adapter; !! throws if none is set yet.
     */
    private fun MultiSelectionActivity.adapterSelection() = binding.recyclerView.adapter!!

    /** Taps the option row named [name] on the open multi-selection screen. */
    private fun tapOption(screen: MultiSelectionActivity, name: String) {
        val list = screen.binding.recyclerView
        // Indexes the screen's options list; an unknown name gives -1, which finds no holder, so
        // !! throws.
        val position = screen.options.indexOfFirst { it.optionName == name }
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun multiSelectionQrScanAndAssignToContactReturnTheirPicks() {
        // The supplier list (type 26) is a database reference of 60 rows on the server.
        val suppliers = JsonArray()
        // Option ids run from 20001 to 20060 and names from Supplier 01 to Supplier 60,
        // zero-padded to two digits.
        for (i in 1..60) suppliers.add(JsonParser.parseString("""{"OptionId": ${20000 + i}, "OptionName": "Supplier ${"%02d".format(i)}", "OptionValue": "Supplier ${"%02d".format(i)}"}"""))
        // The options are keyed by the id of question 1026, the database-reference question.
        server.data.add("referenceOptions", JsonParser.parseString("""{"1026": $suppliers}"""))
        // Question 1021 is made to take a QR code.
        question(1021).addProperty("IsQRType", true)
        // The assign question copies 1003 and becomes an optional type 21 used as direct
        // respondent, with IsAssign 1, placed at position 28.
        val assign = question(1003).deepCopy()
        assign.addProperty("QuestionId", 1028)
        assign.addProperty("QuestionTypeId", 21)
        assign.addProperty("QuestionTitle", "Assign to")
        assign.addProperty("Required", false)
        assign.addProperty("IsUsingasDR", true)
        assign.addProperty("IsAssign", 1)
        assign.addProperty("Position", 28)
        assign.addProperty("QuestionPosition", 28)
        activity(1).getAsJsonArray("CaptureQuestions").add(assign)
        val form = form()
        val screen = form.requireActivity()

        // Multiple selection (type 18): the question's own options.
        row<QuestionAdapter.Ct18ViewHolder>(form, 1018).binding.ct18ConstLay.findViewById<TextView>(R.id.ct_26_txtValue)!!.performClick()
        answer(screen, MultiSelectionActivity::class.java) { options ->
            assertEquals("Equipment used", options.binding.includedToolbar.txtHeader.text.toString())
            tapOption(options, "Ladder")
            tapOption(options, "Drill")
            options.binding.actionButton.performClick()
        }
        // The picks are joined with commas in tap order.
        assertEquals("Ladder,Drill", form.questions[position(form, 1018)].answer)
        assertEquals("Ladder,Drill", row<QuestionAdapter.Ct18ViewHolder>(form, 1018).binding.ct18ConstLay.findViewById<TextView>(R.id.ct_26_txtValue)!!.text.toString())

        // Database reference (type 26): the server's options, 50 a page, the next page on reaching the end.
        row<QuestionAdapter.Ct26ViewHolder>(form, 1026).binding.ct26TxtValue.performClick()
        // The list first holds 50 of the 60 options; scrolling to position 49, the last of that
        // page, brings the remaining 10.
        answer(screen, MultiSelectionActivity::class.java) { options ->
            waitFor { options.options.size == 50 }
            assertEquals("Supplier 01", optionNames(options).first())
            options.binding.recyclerView.scrollToPosition(49)
            waitFor { options.options.size == 60 }
            tapOption(options, "Supplier 55")
            options.binding.actionButton.performClick()
        }
        assertEquals("Supplier 55", form.questions[position(form, 1026)].answer)

        // A QR answer (type 21 that takes a code): the scan must match an option.
        val qr = row<QuestionAdapter.Ct21ViewHolder>(form, 1021)
        // The QR question's title row is visible, and tapping it starts the scanner.
        assertEquals(android.view.View.VISIBLE, qr.binding.titleText.visibility)
        // Grants every permission the manifest requests before the scanner is opened.
        grantRequestedPermissions()
        // Z-999 is scanned first and A-200 second; the first is rejected with the
        // scan_qr_code_error toast, and the answer ends up A-200.
        for (code in listOf("Z-999", "A-200")) {
            row<QuestionAdapter.Ct21ViewHolder>(form, 1021).binding.titleText.performClick()
            answer(screen, ScanQRCodeActivity::class.java) { scanner ->
                // No camera here: the scanner's report of a decoded code.
                scanner.BarcodeScanCallback().barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
            }
        }
        // The latest toast is the rejection of Z-999, so A-200 raised no toast after it.
        assertEquals(screen.getString(R.string.scan_qr_code_error), ShadowToast.getTextOfLatestToast())
        assertEquals("A-200", form.questions[position(form, 1021)].answer)

        // Assign to contact (type 21 used as the direct respondent): the group's contacts.
        row<QuestionAdapter.Ct21ViewHolder>(form, 1028).binding.ct21ConstLay.findViewById<TextView>(R.id.ct_26_txtValue)!!.performClick()
        answer(screen, AssignToContactSelectActivity::class.java) { contacts ->
            val list = contacts.binding.recyclerView
            waitFor { list.adapter?.itemCount ?: 0 > 0 && list.findViewHolderForAdapterPosition(0) != null }
            val names = contacts.adapterContactList.list.map { it.name }
            val alex = names.indexOf("Alex Smith")
            // The contact is chosen through the first CompoundButton in its row, not a tap on the
            // row; Alex's row must already be laid out.
            find(list.findViewHolderForAdapterPosition(alex)!!.itemView, android.widget.CompoundButton::class.java)!!.performClick()
            shadowOf(contacts).clickMenuItem(R.id.action_done)
        }
        val assigned = form.questions[position(form, 1028)]
        assertEquals("Alex Smith", assigned.answer)
        // The chosen contact's id, 7, comes back with the answer.
        assertEquals(7, assigned.selectedContactModel!!.id)
        assertEquals("Alex Smith", row<QuestionAdapter.Ct21ViewHolder>(form, 1028).binding.ct21ConstLay.findViewById<TextView>(R.id.ct_26_txtValue)!!.text.toString())
    }

    @Test
    fun aRepeatingCaptureSendsItsRuleAndEachSubmitItsLocation() {
        // Set before form() so the loaded activity allows repeating captures.
        activity(1).addProperty("IsAllowedRecurring", true)
        grantRequestedPermissions()
        val locations = app.getSystemService(android.location.LocationManager::class.java)
        // Location is off when the form opens, so its first message asks to turn GPS on.
        shadowOf(locations).setLocationEnabled(false)
        val form = form()
        val screen = form.requireActivity()

        // GPS off: the form asks to turn it on and opens the location settings.
        assertEquals(screen.getString(R.string.msg_turn_on_gps), message())
        confirm()
        // Confirming starts the location settings screen for a result.
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).nextStartedActivityForResult.intent.action)
        shadowOf(locations).setLocationEnabled(true)
        // No location provider here: the fused provider's report of a fix.
        val fix = android.location.Location("fused").apply { latitude = 48.8566; longitude = 2.3522 }
        // The latitude and longitude checked after submit are this fix's values.
        form.locationCallback.onLocationResult(com.google.android.gms.location.LocationResult.create(listOf(fix)))

        type(row<QuestionAdapter.Ct3ViewHolder>(form, 1003).binding.editText, "Main gate")
        form.binding.pelrelinBtnSubmitNotify.performClick()
        // The activity allows repeating captures: the period, then Submit.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(screen.getString(R.string.rrule_header), dialog.findViewById<TextView>(R.id.dialog_header_txtHeader)!!.text.toString())
        val start = dialog.findViewById<TextView>(R.id.dialogRruleValuestartdate)!!.text.toString()
        // Choosing weekly fills the end date; the asserts expect one month after the start date.
        dialog.findViewById<android.widget.RadioButton>(R.id.dialogRruleRdoEveryWeek)!!.performClick()
        val end = dialog.findViewById<TextView>(R.id.dialogRruleValueEnddate)!!.text.toString()
        val display = java.text.SimpleDateFormat(AppConstants.dateFormatDisplay, java.util.Locale.US)
        // Calendar.add moves one month and clamps the day, e.g. the 31st becomes the last day of a
        // 30-day month.
        val until = java.util.Calendar.getInstance().apply { time = display.parse(start)!!; add(java.util.Calendar.MONTH, 1) }
        assertEquals(display.format(until.time), end)
        dialog.findViewById<TextView>(R.id.dialogRruleBtnSubmit)!!.performClick()
        waitFor { server.data.getAsJsonArray("captures")?.size() == 1 }
        val capture = server.data.getAsJsonArray("captures")[0].asJsonObject
        // RRules carries the frequency and the end date as yyyyMMdd: FREQ=WEEKLY;UNTIL= followed
        // by the date computed above.
        assertEquals("FREQ=WEEKLY;UNTIL=" + java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(until.time), capture.get("RRules").asString)
        val iso = java.text.SimpleDateFormat(AppConstants.dateFormatYy, java.util.Locale.US)
        // The start and end dates are checked by prefix, since they begin with the dateFormatYy
        // date.
        assertTrue(capture.get("StartDate").asString.startsWith(iso.format(display.parse(start)!!)))
        assertTrue(capture.get("EndDate").asString.startsWith(iso.format(until.time)))
        // The coordinates come back as strings equal to the fix's values.
        assertEquals("48.8566", capture.get("Latitude").asString)
        assertEquals("2.3522", capture.get("Longitude").asString)
    }

    /** The form as a user reaches it through the capture steps: North Depot, then Bob Builder. */
    private fun formThroughTheSteps(): PelreLinFragment {
        val home = home()
        idle()
        val list = home.activityfragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        (list.findViewHolderForAdapterPosition(0) as ActivityListAdapter.ActivityViewHolder).rowActivitylistbinding.maincontainer.performClick()
        val capture = launch(CaptureMainActivity::class.java, next(home))
        val host = capture.currentFragment as CaptureHostFragment
        // Without form()'s data edits, the host first shows an EstablishmentFragment and then a
        // ContactListFragment before the form.
        pickEstablishment(step(host), "North Depot")
        contactRow(step<ContactListFragment>(host).getAllContactFragment().binding.recyclerView, "Bob Builder").performClick()
        val form = step<PelreLinFragment>(host)
        waitFor { form.binding.secondRecyclerView.adapter?.itemCount ?: 0 > 0 }
        idle()
        return form
    }

    private inline fun <reified T : androidx.fragment.app.Fragment> step(host: androidx.fragment.app.Fragment): T {
        var found: T? = null
        // Waits for the first child fragment of type T in host, then idles so its views are bound.
        waitFor { found = host.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); found != null }
        idle()
        return found!!
    }

    private fun pickEstablishment(establishments: EstablishmentFragment, name: String) {
        val rows = establishments.binding.draftList
        waitFor { rows.adapter?.itemCount ?: 0 > 0 }
        idle()
        // single requires exactly one laid-out row titled name; a row without a holder makes the
        // cast throw.
        val position = (0 until rows.adapter!!.itemCount).single {
            (rows.findViewHolderForAdapterPosition(it) as EstablishmentAdapter.EstablishmentViewHolder).binding.titleText.text == name
        }
        (rows.findViewHolderForAdapterPosition(position) as EstablishmentAdapter.EstablishmentViewHolder).binding.rootLayout.performClick()
        establishments.binding.selectDraftButton.performClick()
    }

    /** The row of a contact list that shows [name]. */
    private fun contactRow(list: RecyclerView, name: String): android.view.View {
        waitFor { list.adapter?.itemCount ?: 0 > 0 }
        idle()
        // mapNotNull skips positions with no laid-out holder, and single throws unless exactly one
        // shown row has the name.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as? ContactListAdapter.ContactViewHolder }
            .single { it.binding.nameText.text.toString() == name }.binding.rootLayout
    }

    /**
     * The tall 400 by 4000 dp screen lets the repeating group and its boxes be laid out at once.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp")
    fun repeatableGroupsAreAddedAndRemovedAndTheFormsContactAndEstablishmentChange() {
        // A repeating group named Rooms, id 5, with one box of two questions: 1101 of type 3 and
        // 1102 of type 19.
        val group = JsonParser.parseString("""{"QuestionId": 0, "QuestionTypeId": 0, "QuestionTitle": "Rooms", "IsRepetitive": true,
            "GroupId": 5, "Position": 30, "QuestionPosition": 30, "IsDefaultDisplay": true, "IsActive": true,
            "GroupQuestions": [{"GroupId": 5, "GroupName": "Room", "QuestionGroupName": "Room", "IsRepetitive": true, "GroupBoxId": 1, "IsDefaultDisplay": true,
              "Questions": [
                {"QuestionId": 1101, "QuestionTypeId": 3, "QuestionTitle": "Room name", "GroupId": 5, "IsRepetitiveGroupId": 5, "IsRepetitive": true, "BoxId": 1, "ChildPosition": 1, "IsDefaultDisplay": true, "IsActive": true},
                {"QuestionId": 1102, "QuestionTypeId": 19, "QuestionTitle": "Windows", "GroupId": 5, "IsRepetitiveGroupId": 5, "IsRepetitive": true, "BoxId": 1, "ChildPosition": 2, "IsDefaultDisplay": true, "IsActive": true}]}]}""")
        activity(1).getAsJsonArray("CaptureQuestions").add(group)
        val form = formThroughTheSteps()
        val screen = form.requireActivity()
        // The group row is the first repetitive question holding group boxes; its groupQuestions
        // list grows and shrinks with the boxes.
        val rooms = form.questions.first { it.isRepetitive && it.groupQuestions.isNotEmpty() }
        // Scrolls the group row to the top and returns the layout that holds one child per box; if
        // the row is not a RepetitiveMainViewHolder, the check message dumps the laid-out rows.
        val boxes = {
            val list = form.binding.secondRecyclerView
            val position = form.questions.indexOf(rooms)
            (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            idle()
            val holder = list.findViewHolderForAdapterPosition(position)
            check(holder is QuestionAdapter.RepetitiveMainViewHolder) { "row $position of ${form.questions.size}, adapter ${list.adapter!!.itemCount}, laid out ${(0 until list.childCount).map { val h = list.getChildViewHolder(list.getChildAt(it)); "${h.bindingAdapterPosition}/${h.itemViewType}/${h.itemView.height}/${h.itemView.visibility}" }} lm ${list.layoutManager!!.childCount} h ${list.height}, type ${list.adapter!!.getItemViewType(position)}: $holder" }
            holder.binding.rootLayout
        }

        // Add another room: a second box with the same questions, empty.
        boxes().getChildAt(0).findViewById<android.view.View>(R.id.row_txtAddMore)!!.performClick()
        // Both the model's box list and the view's box count are waited for.
        waitFor { rooms.groupQuestions.size == 2 }
        waitFor { boxes().childCount == 2 }
        assertEquals(listOf(1101, 1102), rooms.groupQuestions[1].questions.map { it.questionId })
        // The new box copies the question ids, with box id 2.
        assertEquals(listOf(2, 2), rooms.groupQuestions[1].questions.map { it.boxId })
        // Remove it, after confirming.
        boxes().getChildAt(1).findViewById<android.view.View>(R.id.row_txtRemove)!!.performClick()
        assertEquals(screen.getString(R.string.msg_group_confirm_delete), message())
        confirm()
        waitFor { rooms.groupQuestions.size == 1 }
        assertEquals(1, boxes().childCount)

        // Another establishment, from the form.
        form.binding.pelrelinImgChangeEstablishment.performClick()
        // The change-establishment button starts CommonActivity, whose EstablishmentFragment picks
        // South Depot.
        answer(screen, CommonActivity::class.java) { common ->
            idle()
            pickEstablishment(common.supportFragmentManager.fragments.filterIsInstance<EstablishmentFragment>().single(), "South Depot")
        }
        // establishmentId is kept as the string "202"; the capture later sends it as the number
        // 202.
        assertEquals("202", form.establishmentId)
        assertEquals("South Depot", form.contactQuestions!![0].detail)

        // Another contact, from the form's contact list.
        form.binding.pelrelinImgAddMoreContact.performClick()
        answer(screen, ContactListNewActivity::class.java) { contacts ->
            var list: ContactListFragment? = null
            waitFor { list = contacts.supportFragmentManager.fragments.filterIsInstance<ContactListFragment>().firstOrNull(); list != null }
            idle()
            contactRow(list!!.getAllContactFragment().binding.recyclerView, "Alex Smith").performClick()
        }
        // The form's contactMasterId turns to Alex's id, 7, and then its question list is waited
        // for again.
        waitFor { form.contactMasterId == 7 }
        waitFor { form.binding.secondRecyclerView.adapter?.itemCount ?: 0 > 0 }
        idle()
        type(row<QuestionAdapter.Ct3ViewHolder>(form, 1003).binding.editText, "Main gate")
        form.binding.pelrelinBtnSubmitNotify.performClick()
        waitFor { server.data.getAsJsonArray("captures")?.size() == 1 }
        val capture = server.data.getAsJsonArray("captures")[0].asJsonObject
        // The capture goes out for the contact and establishment changed on the form.
        assertEquals(7, capture.get("ContactMasterId").asInt)
        assertEquals(202, capture.get("EstablishmentId").asInt)
    }

    @Test
    fun contactsChosenOnTheFormBecomeAGroupWithItsFieldsAndPhotoAndTheCaptureGoesToIt() {
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        // form() gives Bob Builder, contact 8, as the default contact.
        val form = form()
        val screen = form.requireActivity()

        // The change-contact button: pick Alex besides Bob, then Done makes them a group.
        form.binding.pelrelinImgAddContact.performClick()
        // The select screen is driven here rather than through answer, because it starts a group
        // screen of its own before it finishes.
        val toSelect = shadowOf(screen).nextStartedActivityForResult
        val select = launch(DefaultContactSelectActivity::class.java, toSelect.intent)
        val list = select.binding.recyclerView
        waitFor { list.adapter?.itemCount ?: 0 > 0 && list.findViewHolderForAdapterPosition(0) != null }
        idle()
        // Alex's index is found in the adapter's contacts, then scrolled into view.
        val alex = select.adapterContactList.contacts.indexOfFirst { it.name == "Alex Smith" }
        list.scrollToPosition(alex)
        idle()
        (list.findViewHolderForAdapterPosition(alex) as app.contact2.DefaultContactAdapter.ContactViewHolder).binding.rowLayout.performClick()
        shadowOf(select).clickMenuItem(R.id.action_done)
        // Done with two contacts makes the select screen start TransparentAddGroupActivity for a
        // result.
        val toGroup = shadowOf(select).nextStartedActivityForResult
        assertEquals(TransparentAddGroupActivity::class.java.name, toGroup.intent.component!!.className)
        val group = launch(TransparentAddGroupActivity::class.java, toGroup.intent)

        // The group's fields, answered in the dialog.
        var fields: RecyclerView? = null
        // The group dialog is ready when its field list shows two fields: field 0 is a long-text
        // name and field 1 a photo attachment.
        waitFor { fields = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.group_recyclerview); fields?.adapter?.itemCount == 2 }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(group.getString(R.string.create_group), dialog.findViewById<TextView>(R.id.dialog_header_txtHeader)!!.text.toString())
        idle()
        (fields!!.findViewHolderForAdapterPosition(0) as app.questionnaire.watch.QuestionAdapter.LongTextHolder).binding.answerInput.setText("Depot Managers")
        // A photo from the gallery for the group's photo field.
        val pick = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // A gallery handler is registered for ACTION_PICK so a query for it finds an activity.
        shadowOf(group.packageManager).addResolveInfoForIntent(pick, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.gallery"; name = "Gallery" }
        })
        (fields!!.findViewHolderForAdapterPosition(1) as app.questionnaire.watch.QuestionAdapter.AttachmentHolder).binding.actionButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_image_dialog)!!.performClick()
        pick(group, Intent.ACTION_PICK, Intent().setData(picked("crew.jpg")))
        // The photo is held under key 0-0-602; the map is printed on failure.
        assertEquals("${AppUtils.mediaByQuestion}", 1, AppUtils.mediaByQuestion["0-0-602"]?.size)
        dialog.findViewById<TextView>(R.id.dialogGroup_btnSubmit)!!.performClick()

        // A group of that name is kept already: asked, the group is updated and its id goes back.
        assertTrue(message().contains("Depot Managers"))
        confirm()
        waitFor { group.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(group).resultCode)
        // The group's id, 30, comes back in the intentContactId extra.
        assertEquals(30, shadowOf(group).resultIntent.getIntExtra(AppConstants.intentContactId, 0))
        val kept = server.data.getAsJsonArray("contactGroups").map { it.asJsonObject }.single { it.get("ContactGroupId").asInt == 30 }
        // The kept group now has members 7 and 8, the two chosen contacts, and one file.
        assertEquals(listOf(7, 8), kept.getAsJsonArray("Members").map { it.asInt })
        assertEquals(1, kept.getAsJsonArray("Files").size())
        // The last upload is the group photo's part, 602_1.
        assertEquals("602_1", server.data.getAsJsonArray("uploads").last().asJsonObject.get("PartName").asString)

        // Back through the contact picker to the form, which now captures for the group.
        shadowOf(select).receiveResult(toGroup.intent, shadowOf(group).resultCode, shadowOf(group).resultIntent)
        idle()
        // Receiving the group's result makes the select screen finish; its own result then goes to
        // the form's activity.
        assertTrue(select.isFinishing)
        shadowOf(screen).receiveResult(toSelect.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        // The form now captures for group 30, with isFromGroup set.
        waitFor { form.contactMasterId == 30 && form.isFromGroup }
        waitFor { form.binding.secondRecyclerView.adapter?.itemCount ?: 0 > 0 }
        idle()
        type(row<QuestionAdapter.Ct3ViewHolder>(form, 1003).binding.editText, "Main gate")
        form.binding.pelrelinBtnSubmitNotify.performClick()
        waitFor { server.data.getAsJsonArray("captures")?.size() == 1 }
        val capture = server.data.getAsJsonArray("captures")[0].asJsonObject
        assertEquals(30, capture.get("ContactMasterId").asInt)
        // The capture names group 30, with IsContactGroup true.
        assertTrue(capture.get("IsContactGroup").asBoolean)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp")
    fun warrantyLookupAndTheSupplierListFromStorage() {
        // A repeating group named Devices, id 6: serial question 1201 of type 4 and warranty
        // question 1202 of type 6, with three options and IsDisableForUtilityAPIData.
        val group = JsonParser.parseString("""{"QuestionId": 0, "QuestionTypeId": 0, "QuestionTitle": "Devices", "IsRepetitive": true,
            "GroupId": 6, "Position": 30, "QuestionPosition": 30, "IsDefaultDisplay": true, "IsActive": true,
            "GroupQuestions": [{"GroupId": 6, "GroupName": "Device", "QuestionGroupName": "Device", "IsRepetitive": true, "GroupBoxId": 1, "IsDefaultDisplay": true,
              "Questions": [
                {"QuestionId": 1201, "QuestionTypeId": 4, "QuestionTitle": "Device serial", "GroupId": 6, "IsRepetitiveGroupId": 6, "IsRepetitive": true, "BoxId": 1, "ChildPosition": 1, "IsDefaultDisplay": true, "IsActive": true},
                {"QuestionId": 1202, "QuestionTypeId": 6, "QuestionTitle": "Warranty", "GroupId": 6, "IsRepetitiveGroupId": 6, "IsRepetitive": true, "BoxId": 1, "ChildPosition": 2, "IsDefaultDisplay": true, "IsActive": true,
                 "IsDisableForUtilityAPIData": true, "QuestionOptions": [{"OptionId": 12021, "OptionName": "In Warranty", "OptionValue": "In Warranty"},
                   {"OptionId": 12022, "OptionName": "Out Of Warranty", "OptionValue": "Out Of Warranty"}, {"OptionId": 12023, "OptionName": "Device Not Found", "OptionValue": "Device Not Found"}]}]}]}""")
        activity(1).getAsJsonArray("CaptureQuestions").add(group)
        val form = form()
        val devices = form.questions.first { it.isRepetitive && it.groupQuestions.isNotEmpty() }
        // The warranty question is taken from the first box's model, where the look-up writes its
        // answer.
        val warranty = devices.groupQuestions[0].questions.single { it.questionId == 1202 }

        // The serial's look-up icon asks the server for the device's warranty.
        for ((serial, expected) in listOf("SN-1001" to "In Warranty", "SN-2002" to "Out Of Warranty", "SN-0000" to "Device Not Found")) {
            // Each serial is looked up in turn: SN-1001 is expected to give In Warranty, SN-2002
            // Out Of Warranty and SN-0000 Device Not Found.
            val list = form.binding.secondRecyclerView
            val position = form.questions.indexOf(devices)
            list.scrollToPosition(position)
            idle()
            // The first box is the first child of the group row's layout; its own RecyclerView
            // holds the box's questions.
            val box = (list.findViewHolderForAdapterPosition(position) as QuestionAdapter.RepetitiveMainViewHolder).binding.rootLayout.getChildAt(0)
            val rows = box.findViewById<RecyclerView>(R.id.repetative_recyclerview)!!
            // Exactly one laid-out row in the box is a Ct4ViewHolder: the serial.
            val serialRow = (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }
                .filterIsInstance<app.pelrelin.handlers.SeenQuestionsAdapter.Ct4ViewHolder>().single()
            serialRow.binding.answerInput.setText(serial)
            // The attach icon beside the serial starts the look-up; the answer is then waited for
            // in the model.
            serialRow.binding.attachIcon.performClick()
            waitFor { warranty.answer == expected }
        }

        // The supplier list (type 26) comes as a CSV file from the storage account, into the device's options.
        AppConstants.storageConnectionString = AttachmentEndpoints.storageConnectionString(server)
        form.loadCsvFile(1026, "mf_1026.csv", ArrayList())
        val names = {
            com.app.magnitudegoldkotlin.TalvaTecApp.database!!.rawQuery("select OptionName from OptionOfQuestion order by OptionId", null).use {
                val found = ArrayList<String>()
                while (it.moveToNext()) found.add(it.getString(0))
                found
            }
        }
        // containsAll is used, so other options already in the table do not matter.
        waitFor { names().containsAll(listOf("Acme Corporation", "Globex", "Initech")) }
    }
}
