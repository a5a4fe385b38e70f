/*
 * Shows news content items as RecyclerView rows. Each row is inflated from the item_news layout
 * and filled with the item's image, which Glide loads, plus its title and date. It then gets a
 * NewsItemClickListener built from this adapter and the row position. The adapter reads the
 * contents list as given, so its size alone sets the row count.
 */
package app.news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.ArrayList
import th.co.melleren.News.Model.NewsContentResultModel.ContentList
import th.co.melleren.R

class NewsAdapter(
    val context: Context,
    val contents: ArrayList<ContentList>,
    val listener: NewsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Finds the row's three views once, when the holder is created, so that binding does not
     * search the layout again.
     */
    inner class NewsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val imageView: ImageView = itemView.findViewById(R.id.imvPhoto_NewsItem)
        val titleText: TextView = itemView.findViewById(R.id.txvTitle_NewsItem)
        val dateText: TextView = itemView.findViewById(R.id.txvDate_NewsItem)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_news, viewGroup, false)
        return NewsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // This cast holds only because onCreateViewHolder always returns a NewsViewHolder.
        val viewHolder = holder as NewsViewHolder

        Glide.with(context).load(contents[i].image).into(viewHolder.imageView)

        viewHolder.titleText.text = contents[i].title
        viewHolder.dateText.text = contents[i].date

        // A new listener is set on every bind because recycled rows would otherwise keep the
        // position of an earlier item.
        viewHolder.itemView.setOnClickListener(NewsItemClickListener(this, i))
    }

    /**
     * Declares the callback that hands a ContentList to the owner.
     */
    interface NewsListener {

        fun onNewsClicked(contentList: ContentList)
    }
}
