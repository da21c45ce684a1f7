/*
 * Saves and loads lists of Bluetooth device info as JSON files in a dedicated folder of the app's
 * internal storage, with one file per caller-chosen name; a missing file reads back as an empty
 * list.
 */
package hidden.cam.detector.spyware.antispyware.app.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hidden.cam.detector.spyware.antispyware.app.ui.scan.BluetoothHelper
import java.io.File
import java.io.FileReader

class SaveItemManagerBluetooth(context: Context){
    private val directory = context.filesDir
    private val fileDirectory = File(directory, "SpayCameraDirectoryBluetooth")

    fun saveItemsToFile(saveFileName: String,saveList: List<BluetoothHelper.BluetoothDeviceInfo>){
        val jsonString = Gson().toJson(saveList)
        // Callers pass a bare name and ".json" is added here, so "scan1" maps to
        // filesDir/SpayCameraDirectoryBluetooth/scan1.json.
        val saveFilePathBluetooth = "$fileDirectory/$saveFileName.json"
        if (!fileDirectory.exists()){
            fileDirectory.mkdirs()
        }
        val file = File(saveFilePathBluetooth)
        if (!file.exists()) {
            file.createNewFile()
        }
        // writeText truncates first, so a shorter list fully replaces the earlier contents.
        file.writeText(jsonString)
    }

    fun readItemsFromFile(saveFileName: String): List<BluetoothHelper.BluetoothDeviceInfo>{
        val saveFilePathBluetooth = "$fileDirectory/$saveFileName.json"
        val fileBluetooth = File(saveFilePathBluetooth)
        if (!fileBluetooth.exists()){
            return emptyList()
        }
        val fileReader = FileReader(fileBluetooth)
        val jsonString = fileReader.use { it.readText() }
        // The anonymous TypeToken subclass keeps the generic list type that erasure would drop, so
        // Gson builds BluetoothDeviceInfo objects.
        val type = object : TypeToken<List<BluetoothHelper.BluetoothDeviceInfo>>() {}.type
        val listSaveBluetooth = Gson().fromJson<List<BluetoothHelper.BluetoothDeviceInfo>>(jsonString, type)
        return listSaveBluetooth
    }


}
