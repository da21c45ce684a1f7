/*
 * Saves and loads lists of Wi-Fi MyDevice entries as named JSON files in their own folder of
 * internal storage. Because this folder differs from the Bluetooth one, the same name can be used
 * by both without clashing.
 */
package hidden.cam.detector.spyware.antispyware.app.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hidden.cam.detector.spyware.antispyware.app.ui.scan.GetConnectedDevicesTask
import java.io.File
import java.io.FileReader

class SaveItemManagerWifi(context: Context){
    private val directory = context.filesDir
    private val fileDirectory = File(directory, "SpayCameraDirectoryWiFi")

    fun saveItemsToFile(saveFileName: String,saveList: List<GetConnectedDevicesTask.MyDevice>){
        val jsonString = Gson().toJson(saveList)
        // The name gets ".json" appended, so "home" maps to
        // filesDir/SpayCameraDirectoryWiFi/home.json.
        val saveFilePathWifiDevice = "$fileDirectory/$saveFileName.json"
        if (!fileDirectory.exists()){
            fileDirectory.mkdirs()
        }
        val file = File(saveFilePathWifiDevice)
        if (!file.exists()) {
            file.createNewFile()
        }
        // Each save replaces the file's whole contents.
        file.writeText(jsonString)
    }

    fun readItemsFromFile(saveFileName: String): List<GetConnectedDevicesTask.MyDevice>{
        val saveFilePathWifiDevice = "$fileDirectory/$saveFileName.json"
        val fileWifiDevice = File(saveFilePathWifiDevice)
        if (!fileWifiDevice.exists()){
            // A name that was never saved reads back as an empty list.
            return emptyList()
        }
        val fileReaderWifiDevice = FileReader(fileWifiDevice)
        val jsonStringWifiDevice = fileReaderWifiDevice.use { it.readText() }

        val typeWifiDevice = object : TypeToken<List<GetConnectedDevicesTask.MyDevice>>() {}.type
        val listDevice = Gson().fromJson<List<GetConnectedDevicesTask.MyDevice>>(jsonStringWifiDevice, typeWifiDevice)

        return listDevice

    }



}
