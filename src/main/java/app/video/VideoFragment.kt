/*
 * Lists device videos of at least two seconds from MediaStore, sorted by display name, in a
 * RecyclerView with pull-to-refresh and title search. loadVideos queries the content resolver,
 * turns each row into a VideoItem with a formatted duration, stores the result in videos and
 * builds a fresh adapter over it. The search callbacks run filterVideos, which always filters the
 * full videos list and swaps only the adapter's list. The options menu also offers sharing, a
 * privacy page and a store listing.
 */
package app.video

import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.mddstuddio.video_player_lite.R
import app.ui.listeners.VideoListAdapter
import databinding.FragmentVideoBinding
import java.util.Locale
import java.util.concurrent.TimeUnit
import model.VideoItem

class VideoFragment : Fragment(), SearchView.OnQueryTextListener {

    /**
     * Replaced by every loadVideos call; filterVideos changes only its videoList.
     */
    lateinit var adapter: VideoListAdapter
    /**
     * Full unfiltered result of the last load; every search reads from here.
     */
    var videos: ArrayList<VideoItem> = ArrayList()
    /**
     * Must be set in onCreateView before loadVideos runs, because loadVideos reaches the
     * RecyclerView through it.
     */
    lateinit var binding: FragmentVideoBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, the fragment's onCreateOptionsMenu is not called and the search view is
        // never wired up.
        setHasOptionsMenu(true)
        val  root:View = inflater.inflate(R.layout.fragment_video, container, false)
        binding = FragmentVideoBinding .bind(root)
        // This adapter is built over the still-empty list, and loadVideos replaces it right after.
        adapter = VideoListAdapter(
            requireContext(),
            videos
        )
        loadVideos()

        // The reload runs synchronously on the main thread, so the spinner can be stopped as soon
        // as loadVideos returns.
        binding.refresh.setOnRefreshListener {
            videos.clear()
            loadVideos()
            binding.refresh.isRefreshing = false
        }
        // The button starts hidden. Its click shows an 8000 ms snackbar whose action opens the
        // app's store page through a market: URI.
        binding.fab.visibility = View.GONE
        binding.fab.setOnClickListener {
            val snackbar = Snackbar.make(
                binding.root,
                "Would you like to rate the app?",
                8000
            ).setAction("RATE APP") {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.videoplayer")))
            }
            snackbar.setTextColor(Color.parseColor("#ffffff"))
            snackbar.setActionTextColor(Color.parseColor("#FF4081"))
            snackbar.show()

        }
        return root

    }




    /**
     * Always filters the full videos list and hands the adapter a new list, so clearing the query
     * restores everything. An empty text matches every title. Titles and text are both lowercased,
     * so the match ignores case.
     */
    fun filterVideos(text: String) {
        val filterlist: ArrayList<VideoItem> = ArrayList<VideoItem>()
        for (item in videos) {
            if (item.title?.lowercase(Locale.getDefault())?.contains(text.lowercase(Locale.getDefault()))!!) {
                filterlist.add(item)
            }
        }
        adapter.videoList = filterlist
        adapter.notifyDataSetChanged()
    }


    fun loadVideos() {
        val tempList = mutableListOf<VideoItem>()
        val contentResolver = context?.contentResolver
        val minDuration = TimeUnit.MILLISECONDS.convert(2, TimeUnit.SECONDS)
        // The selection argument: 2 seconds converts to "2000", keeping videos of 2000 ms or
        // longer. A null projection returns all columns, including DATA.
        val selectionArgs = arrayOf(minDuration.toString())
        // Rows come back sorted by DISPLAY_NAME ascending, and that is the order the list shows.
        val sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " ASC"
        val selection = MediaStore.Video.Media.DURATION + " >= ?"
        // From API 29 the external volume URI comes from getContentUri, while older levels use
        // EXTERNAL_CONTENT_URI. A detached fragment has no context, so the cursor ends up null and
        // the list loads empty.
        val cursor =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) contentResolver?.query(
                MediaStore.Video.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL
                ), null,
                selection, selectionArgs, sortOrder
            ) else contentResolver?.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null,
                selection,
                selectionArgs,
                sortOrder
            )
        if (cursor != null) {
            // Checking both count and moveToFirst means the do-while below runs only when a first
            // row exists.
            if (cursor.count > 0 && cursor.moveToFirst()) {
                // Column indices are looked up once per query. getColumnIndexOrThrow throws if a
                // column is missing, which stops the whole load.
                val id = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val displayName =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                val title = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)
                val dateAdded = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
                val duration = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                val size = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)

                do {
                    // DATA is looked up inside the loop on every row, though its index is the same
                    // on each pass.
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    val videoId = cursor.getLong(id)
                    val videoTitle = cursor.getString(title)
                    val name = cursor.getString(displayName)
                    val dur = cursor.getInt(duration)
                    val mDate = cursor.getString(dateAdded)
                    val size = cursor.getString(size)

                    // The playback URI is always built from EXTERNAL_CONTENT_URI plus the row id,
                    // whichever URI the query used.
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        videoId
                    )
                    // Milliseconds are split into hours, minutes and seconds. For example, 3725000
                    // gives hr 1, min 2, sec 5, and 65000 gives hr 0, min 1, sec 5.
                    val sec = (dur / 1000) % 60
                    val min = (dur / (1000 * 60)) % 60
                    val hr = dur / (1000 * 60 * 60)
                    // Hours appear only when nonzero, so 65000 becomes "1:05" and 3725000 becomes
                    // "1:02:05", and the first field is never zero-padded. A fixed Locale.UK keeps
                    // the padded digits ASCII whatever the device locale.
                    val durationText = if (hr == 0) {
                        val secwriting = String.format(Locale.UK, "%02d", sec)
                        "$min:$secwriting"

                    } else {
                        val minwriting = String.format(Locale.UK, "%02d", min)
                        val secwriting = String.format(Locale.UK, "%02d", sec)
                        "$hr:$minwriting:$secwriting"
                    }
                    tempList.add(
                        VideoItem(
                            contentUri.toString(),
                            videoId,
                            videoTitle,
                            name,
                            size,
                            durationText,
                            path,
                            mDate
                        )

                    )
                } while (cursor.moveToNext())
            }
            // Closed only on the non-null path, since a null cursor means no query result was
            // opened.
            cursor.close()
        }
        // mutableListOf creates an ArrayList on the JVM, so this cast holds. videos now points to
        // the new list rather than the one that refresh cleared.
        videos = tempList as ArrayList<VideoItem>

        // Each load installs a new layout manager and a new adapter over the full videos list,
        // which discards any active search filter.
        binding.recyleView.layoutManager = LinearLayoutManager(
            requireActivity(),
            RecyclerView.VERTICAL,
            false
        )
        adapter =
            VideoListAdapter(
                requireContext(),
                videos
            )
        binding.recyleView.adapter = adapter
        // Tells RecyclerView that item changes do not alter its own size.
        binding.recyleView.setHasFixedSize(true)
        adapter.notifyDataSetChanged()


    }

    /**
     * Inflates the search menu through the host activity's inflater and registers this fragment as
     * the query listener, so each change to the text reaches onQueryTextChange.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {


        activity?.menuInflater?.inflate(R.menu.search_menu, menu)

        val item: MenuItem = menu.findItem(R.id.app_bar_search)
        val searchView: SearchView = item.actionView as SearchView
        searchView.queryHint = "Search"
        searchView.setOnQueryTextListener(this)
    }

    companion object {
        const val ZERO = 0
    }

    /**
     * Returns false for every item, handled or not.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.btn_share -> {
                // The shared plain text embeds this app's package name in a store web link, and
                // the system picks the app that receives ACTION_SEND.
                val packageName: String? = context?.packageName
                val shareIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "Check out the App at: https://play.google.com/store/apps/details?id=$packageName"
                    )
                    type = "text/plain"


                }
                startActivity(shareIntent)

            }
            // Opens the privacy policy page in whichever app handles https links.
            R.id.privacy -> {
                val validpage =
                    "https://acmeprivacy.example/2021/10/video-player-lite-privcay-policy.html"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(validpage)))
            }
            R.id.moreApps -> {
                // Tries the store app's market: developer page first. If no activity handles that
                // scheme, the same page opens over https instead.
                try {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Acme Apps"))
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Acme Apps")
                        )
                    )
                }
            }
        }
        return false
    }

    /**
     * Submitting filters the same way typing does; a null query becomes the text "null" through
     * toString.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        filterVideos(query.toString())
        return true
    }

    /**
     * Filters on every keystroke; returning true marks the change as handled by this listener.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        filterVideos(newText.toString())
        return true

    }


}
