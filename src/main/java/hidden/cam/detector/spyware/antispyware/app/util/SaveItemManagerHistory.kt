/*
 * Keeps a history of HistoryItem records in memory and mirrors it to a single JSON file in
 * internal storage. Construction loads any saved items; each add appends to the list and then
 * rewrites the whole file from it.
 */
package hidden.cam.detector.spyware.antispyware.app.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

class SaveItemManagerHistory(context: Context){
    data class HistoryItem(
        val tipCategory: String,
        val data: String,
        val hours: String,
        val sizeFav: Int,
        val sizeSuspicious : Int,
        val fileWifi : String,
    )
    /**
     * Filled from disk by the init block and written back in full on every add.
     */
    private val saveItemList = mutableListOf<HistoryItem>()
    private val directory = context.filesDir
    private val fileDirectory = File(directory, "SpayCameraDirectory")
    private val saveFilePath  = "$fileDirectory/save_items_history.json"
    /**
     * Kotlin runs initializers in declaration order, so this block sees saveFilePath already set;
     * placing it above those properties would load from an unset path.
     */
    init {
        loadSaveItems()
    }

    fun addSaveItem(saveItem:HistoryItem){
        saveItemList.add(saveItem)
        saveItemsToFile()
    }

    fun getSaveItems(): List<HistoryItem>{
        // Hands out a new list so callers cannot change the internal one.
        return saveItemList.toList()
    }

    fun getSaveListEmpty():Boolean{
        return  saveItemList.isEmpty()
    }

    private fun saveItemsToFile(){
        val jsonString = Gson().toJson(saveItemList)
        if (!fileDirectory.exists()){
            fileDirectory.mkdirs()
        }
        val file = File(saveFilePath)
        if (!file.exists()) {
            file.createNewFile()
        }
        file.writeText(jsonString)


    }
    private fun loadSaveItems(){

        val file = File(saveFilePath)
            if (file.exists()) {
                val jsonString = file.readText()
                val type = object : TypeToken<List<HistoryItem>>() {}.type
                val listSave = Gson().fromJson<List<HistoryItem>>(jsonString, type)
                // addAll appends to what is already held, so loading more than once would
                // duplicate entries.
                saveItemList.addAll(listSave)
            }


    }




}
