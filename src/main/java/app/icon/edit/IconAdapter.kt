/*
 * Lists caller-filled icons with one trailing crown cell and tracks the selected icon by its index
 * in items. selectItem resolves a requested icon to an entry in items, stores its index, tells
 * listener and rebinds all rows. A tap on an icon goes through the same path with fromUser true,
 * while a tap on the crown cell only calls onPremiumIconClick. items is a public list that the
 * adapter itself never notifies about, so callers that change it have to refresh the adapter
 * themselves.
 */
package app.icon.edit

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torritor.time.R
import app.billing2.VipManager
import app.ui.AnimatedClickListener

class IconAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<CustomIcon>()
    /**
     * -1 means nothing is selected. Because this is an index, it can point past the end after
     * items shrinks, which getSelectedItem checks for.
     */
    var selectedPosition: Int = -1

    /**
     * The let block ignores the instance and yields true, so the crown cell is always counted and
     * shown.
     */
    private val hasCrownItem = VipManager.instance.let { true }

    var listener: IconSelectionCallback? = null

    fun selectItem(icon: CustomIcon?, fromUser: Boolean) {
        // 图标数据还未初始化
        if (items.isEmpty()) return

        // A null icon means the first item.
        val target = icon ?: items[0]
        val selectedItem = getSelectedItem()
        // Re-selecting the current icon skips the lookup and the rebind; the listener is still
        // told, with true as the third argument.
        if (selectedItem != null && icon != null && selectedItem == icon) {
            listener?.onIconSelected(target, fromUser, true)
            return
        }

        // The lookup tries the same icon by equals, then any item with the same iconId, then the
        // first item. Example: a target equal to no item but sharing its iconId with the third
        // item selects position 2.
        val targetItem = items.firstOrNull { it == target } ?: items.firstOrNull { it.iconId == target.iconId } ?: items[0]

        selectedPosition = items.indexOf(targetItem)
        listener?.onIconSelected(targetItem, fromUser, false)

        // 更新选中状态
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The crown sits at position items.size. Example: with 10 items, positions 0–9 are icons
        // and 10 is the crown.
        if (hasCrownItem && position == itemCount - 1) {
            return TYPE_CROWN
        }
        return TYPE_ICON
    }

    override fun getItemCount(): Int {
        return if (hasCrownItem) {
            items.size + 1
        } else {
            items.size
        }
    }

    fun getSelectedItem(): CustomIcon? {
        // Returns null when nothing is selected or the stored index is out of range for the
        // current items.
        return if (items.isNotEmpty() && selectedPosition != -1 && selectedPosition < items.size) items[selectedPosition] else null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IconViewHolder) {
            // position is below items.size here because only the last position gets the crown
            // type.
            val item = items[position]
            holder.itemView.tag = item
            holder.iconView.backgroundTintList = ColorStateList.valueOf(item.iconColor.color)
            holder.iconView.setImageResource(item.iconName.iconRes)
            holder.checkedIconView.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        } else if (holder is CrownViewHolder) {
            // VIP status is read on every bind, so the crown image disappears on the first rebind
            // after the user becomes VIP.
            holder.crownView.visibility = if (!VipManager.instance.isVip()) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_CROWN) {
            CrownViewHolder(
                layoutInflater.inflate(
                    R.layout.view_create_icon_item,
                    parent,
                    false
                )
            )
        } else {
            IconViewHolder(
                layoutInflater.inflate(
                    R.layout.view_icon_item,
                    parent,
                    false
                )
            )
        }
    }

    inner class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.img_icon)
        val checkedIconView: ImageView = itemView.findViewById(R.id.img_icon_checked)

        init {
            itemView.setOnClickListener(
                AnimatedClickListener(
                    {
                        // The tag was set in onBindViewHolder, so it is the icon currently shown
                        // in this recycled view.
                        val icon = it.tag as CustomIcon
                        selectItem(icon, true)
                    },
                    true
                )
            )
        }
    }

    inner class CrownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val crownView: ImageView = itemView.findViewById(R.id.img_icon_crown)

        init {
            itemView.setOnClickListener(
                AnimatedClickListener(
                    {
                        // A crown tap leaves selectedPosition and the check marks unchanged.
                        listener?.onPremiumIconClick()
                    },
                    true
                )
            )
        }
    }

    companion object {

        const val TYPE_ICON = 0
        const val TYPE_CROWN = 1

    }
}
