/*
 * Shows every preset color as a tinted swatch in a RecyclerView and keeps one color marked as
 * selected. A tap reads the color that was stored in the row's view tag when it was bound and
 * passes it to selectColor with fromUser true. selectColor updates selectedColor, reports the
 * choice through onSelected, and rebinds every row so only the matching swatch shows its check
 * mark. Code can preselect a color by calling selectColor with fromUser false.
 */
package app.icon.edit

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torritor.time.R
import app.model.TagColor as PresetIconColor
import app.ui.AnimatedClickListener

class ColorAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Enum constants in declaration order; row position n always shows the nth constant.
     */
    private val colors = PresetIconColor.values().toList()
    /**
     * Assigning this directly does not call onSelected and does not refresh the check marks until
     * the next bind; selectColor does both.
     */
    var selectedColor: PresetIconColor = PresetIconColor.Color0
    var onSelected: ((color: PresetIconColor, fromUser: Boolean) -> Unit)? = null

    fun selectColor(color: PresetIconColor, fromUser: Boolean) {
        this.selectedColor = color
        onSelected?.invoke(color, fromUser)
        // Every row is rebound because the old selection's position is not tracked, and that row
        // must lose its check mark.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ColorViewHolder) {
            val color = colors[position]

            // The tag holds the color of the current binding, so a recycled view's click handler
            // reports the right color.
            itemView.tag = color
            iconView.imageTintList = ColorStateList.valueOf(color.color)
            checkedIconView.visibility = if (color == selectedColor) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ColorViewHolder(
            layoutInflater.inflate(
                R.layout.view_icon_color_item,
                parent,
                false
            )
        )
    }

    inner class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.img_icon)
        val checkedIconView: ImageView = itemView.findViewById(R.id.img_icon_checked)

        init {
            itemView.setOnClickListener(
                AnimatedClickListener(
                    {
                        val color = it.tag as PresetIconColor
                        selectColor(color, true)
                    },
                    true
                )
            )
        }
    }
}
