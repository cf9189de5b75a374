/*
 * Shows every preset icon shape on a fixed gray background and keeps one name marked as selected.
 * A tap reads the name from the row's view tag and calls selectName with fromUser true. selectName
 * stores the name, reports it through onSelected, and rebinds every row so only the matching row
 * shows the check mark. Code can preselect a name by calling selectName with fromUser false.
 */
package app.icon.edit

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torritor.time.R
import app.model.Icon as PresetIconName
import app.ui.AnimatedClickListener

class NameAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Enum constants in declaration order; row position n always shows the nth constant.
     */
    private val names = PresetIconName.values().toList()
    /**
     * Assigning this directly neither calls onSelected nor refreshes the rows; selectName does
     * both.
     */
    var selectedName: PresetIconName = PresetIconName.NORMAL
    var onSelected: ((name: PresetIconName, fromUser: Boolean) -> Unit)? = null

    fun selectName(name: PresetIconName, fromUser: Boolean) {
        this.selectedName = name
        onSelected?.invoke(name, fromUser)
        // Every row is rebound because the position of the old selection is not tracked.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as NameViewHolder) {
            val name = names[position]

            // The click handler reads this tag, so a recycled view reports the name it is
            // currently showing.
            itemView.tag = name
            // The background tint is the same gray for every row; only the image differs by name.
            iconView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#BABABA"))
            iconView.setImageResource(name.iconRes)
            checkedIconView.visibility = if (name == selectedName) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int {
        return names.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return NameViewHolder(
            layoutInflater.inflate(
                R.layout.view_icon_name_item,
                parent,
                false
            )
        )
    }

    inner class NameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.img_icon)
        val checkedIconView: ImageView = itemView.findViewById(R.id.img_icon_checked)

        init {
            itemView.setOnClickListener(
                AnimatedClickListener(
                    {
                        val name = it.tag as PresetIconName
                        selectName(name, true)
                    },
                    true
                )
            )
        }
    }
}
