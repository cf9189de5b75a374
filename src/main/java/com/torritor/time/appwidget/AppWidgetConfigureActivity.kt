/*
 * onCreate sets RESULT_CANCELED before anything else, and only finishConfigure replaces it with
 * RESULT_OK and the widget id. Without a widget id in the intent, the screen finishes at once.
 * Every emission of loadItems rebuilds the list with a new adapter, checks the current item if
 * indexOf finds it, and sets a click listener tied to that emission's items.
 */
package com.torritor.time.appwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData

/**
 * Base of the widget configure screens: lists the rows of [loadItems], marks [findCurrentItem],
 * and hands the row picked to [onItemSelected]. Leaving without a pick cancels the widget.
 */
abstract class AppWidgetConfigureActivity : AppCompatActivity() {

    var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    abstract fun loadItems(): LiveData<List<RowItemData>>

    abstract fun findCurrentItem(): RowItemData?

    abstract fun onItemSelected(index: Int, item: RowItemData)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers treat a canceled result from a widget configure screen as a failed setup and
        // remove the widget, so this stays the result until finishConfigure runs.
        setResult(RESULT_CANCELED)
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        val list = ListView(this)
        list.choiceMode = AbsListView.CHOICE_MODE_SINGLE
        setContentView(list)
        loadItems().observe(this) { items ->
            list.adapter = RowAdapter(items)
            // indexOf compares items with equals; a null current item, or one not in the list,
            // gives -1 and nothing is checked.
            val current = items.indexOf(findCurrentItem())
            if (current >= 0) list.setItemChecked(current, true)
            list.setOnItemClickListener { _, _, position, _ -> onItemSelected(position, items[position]) }
        }
    }

    /**
     * Tells the launcher that the widget is set up, and closes the screen.
     */
    fun finishConfigure() {
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        finish()
    }

    /**
     * The activated layout makes the list's single choice show as a highlighted row. text1 gets
     * the name, and text2 gets the date and the day, two spaces apart.
     */
    private inner class RowAdapter(items: List<RowItemData>) :
        ArrayAdapter<RowItemData>(this, android.R.layout.simple_list_item_activated_2, android.R.id.text1, items) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val item = getItem(position)!!
            view.findViewById<TextView>(android.R.id.text1).text = item.name
            view.findViewById<TextView>(android.R.id.text2).text = "${item.date}  ${item.day}"
            return view
        }
    }
}
