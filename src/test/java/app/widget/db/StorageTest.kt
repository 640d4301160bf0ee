/*
 * Checks widget storage through the application's database. bean builds a WidgetBean whose images
 * have null ids, file URIs under /p/ and create times equal to their index. One test saves a
 * widget and reads it back synchronously, asynchronously and through widgetInfoDao, then saves
 * again under the same id to see the info and pictures replaced. The other deletes one widget's
 * rows and checks that a second widget stays intact and that unknown ids read as null.
 */
package app.widget.db

import android.net.Uri
import com.qihuan.photowidget.bean.WidgetBean
import com.qihuan.photowidget.bean.WidgetImage
import com.qihuan.photowidget.bean.WidgetInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val database = RuntimeEnvironment.getApplication().appDatabase
    private val repository = database.widgetDao

    private fun bean(widgetId: Int, info: WidgetInfo, vararg names: String) =
        WidgetBean(info, names.mapIndexed { i, name -> WidgetImage(null, widgetId, Uri.parse("file:///p/$name"), i.toLong()) })

    @Test
    fun savedWidgetReadsBackAlikeAndASecondSaveReplacesIt() = runBlocking {
        // Every field differs from its default, including a fractional padding and a link, so a
        // field lost or rounded on storage would fail the comparison.
        val info = WidgetInfo(3, 4f, 8.5f, 12f, 5000, true, "https://example.com")
        repository.save(bean(3, info, "a", "b"))

        val read = repository.findWidgetBean(3)!!
        assertEquals(info, read.widgetInfo)
        assertEquals(listOf("file:///p/a", "file:///p/b"), read.imageList.map { it.imageUri.toString() })
        assertEquals(listOf(0L, 1L), read.imageList.map { it.createTime })
        // The null ids are filled in on insert, and every image keeps widget id 3.
        assertTrue(read.imageList.all { it.imageId != null && it.widgetId == 3 })
        assertEquals(read, repository.findWidgetBeanAsync(3))
        assertEquals(info, database.widgetInfoDao.findWidgetInfo(3))

        val replacement = WidgetInfo(3, 0f, 0f, 0f, null, false, null)
        // After the second save only "c" is listed, so saving drops the images from the earlier
        // save rather than adding to them.
        repository.save(bean(3, replacement, "c"))
        val replaced = repository.findWidgetBeanAsync(3)!!
        assertEquals(replacement, replaced.widgetInfo)
        assertEquals(listOf("file:///p/c"), replaced.imageList.map { it.imageUri.toString() })
    }

    @Test
    fun deletesRemoveOneWidgetsRowsAndUnknownIdsReadAsNull() = runBlocking {
        repository.save(bean(5, WidgetInfo(5, 1f, 1f, 1f, null, true, null), "x", "y"))
        repository.save(bean(6, WidgetInfo(6, 2f, 2f, 2f, null, true, null), "z"))
        repository.deleteInfo(5)
        // Info and images are deleted by separate calls, as onDeleted does.
        repository.deleteImages(5)

        assertNull(repository.findWidgetBean(5))
        assertNull(repository.findWidgetBeanAsync(5))
        assertNull(database.widgetInfoDao.findWidgetInfo(5))
        // With the info row back but no images saved, the bean has an empty list, showing the
        // images were really removed.
        repository.insertInfo(WidgetInfo(5, 1f, 1f, 1f, null, true, null))
        assertTrue(repository.findWidgetBean(5)!!.imageList.isEmpty())
        // Widget 6, saved with one picture, is untouched by deleting widget 5.
        assertEquals(1, repository.findWidgetBean(6)!!.imageList.size)
    }
}
