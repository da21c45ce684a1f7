/*
 * Reads the device's magnetic field sensor and shows the field strength on an arc gauge while a
 * scan is running. The textScan button toggles the scan, and startSensor records which way the
 * next tap goes. initSensor registers a listener, and each reading is reduced to a magnitude,
 * scaled and clamped by mapMagnitudeToRange, then written to arcProgress by onSensorData.
 * stopSensor unregisters that listener, and onPause calls it as well. If the device has no
 * magnetometer, a tap shows a dialog instead. The binding is usable only between onCreateView and
 * onDestroyView.
 */
package hidden.cam.detector.spyware.antispyware.app.ui.magnetic

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.fragment.app.Fragment

import hidden.cam.detector.spyware.antispyware.app.R
import hidden.cam.detector.spyware.antispyware.app.databinding.FragmentMagneticBinding
import hidden.cam.detector.spyware.antispyware.app.settings.SettingsActivity

import kotlin.math.sqrt

class MagneticFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so that the fragment holds no views while
     * it has no view.
     */
    private var _binding: FragmentMagneticBinding? = null

    var detectMagnetDevice = false

    // Listener da leitura do sensor magnético
    private var sensorEventListener: SensorEventListener? = null

    /**
     * Kept in a field so that the Cancel listener dismisses the same dialog that was shown.
     */
    private var dialogNoMagneticFieldSensor: Dialog? = null

    /**
     * True while a listener is registered. It decides whether the next tap on textScan starts or
     * stops a scan.
     */
    private var startSensor = false

    /**
     * Reading this after onDestroyView has cleared _binding throws a NullPointerException through
     * the !! operator.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMagneticBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Moves the bottom layout above the navigation bar and the top layout below the status
        // bar, so neither one is drawn under the system bars.
        setBottomMarginToNavigationBarHeight(binding.layoutBottom)

        setStatusBarHeightAsTopMargin(binding.relativeLayoutTop)

        // A maximum of 200 matches the upper clamp in mapMagnitudeToRange, so a full arc means a
        // magnitude of 1200 or more.
        binding.arcProgress.setMax(200)


        binding.textScan
            .setOnClickListener {
                // This is tap feedback: the button dims to 0.2 and then fades back to full opacity
                // over 200 ms, after a 200 ms delay.
                it.alpha = 0.2f

                it.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(200)
                    .alpha(1.0f)
                    .setStartDelay(200)
                    .start()

                if (hasMagneticFieldSensor()) {
                    if (!startSensor) {
                        startSensor = true

                        initSensor()

                        binding.textScan
                            .text = getString(R.string.stop)

                    } else {
                        startSensor = false

                        stopSensor()

                        // The arc is zeroed so that a stopped scan does not keep showing its last
                        // reading.
                        binding.arcProgress
                            .setProgress(0)

                        binding.textScan
                            .text = getString(R.string.scan)
                    }
                } else {
                    showDialogNoMagneticFieldSensor(requireContext())
                }
            }

        binding.imageSettings
            .setOnClickListener {
                startActivity(Intent(requireContext(), SettingsActivity::class.java))
            }

        return root
    }

    private fun hasMagneticFieldSensor(): Boolean {
        val manager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // getDefaultSensor returns null when the device has no sensor of this type.
        return manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null
    }

    fun showDialogNoMagneticFieldSensor(context: Context) {
        // Each call builds a new Dialog and replaces the one in the field.
        dialogNoMagneticFieldSensor = Dialog(context)

        dialogNoMagneticFieldSensor!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogNoMagneticFieldSensor!!.setCancelable(true)
        dialogNoMagneticFieldSensor!!.setContentView(R.layout.dialog_no_magnetic_field_sensor)


        val textCancel: TextView = dialogNoMagneticFieldSensor!!.findViewById(R.id.textCancel)

        // The window background is made transparent so that only the inflated layout is visible.
        // The width is then stretched to the full screen.
        dialogNoMagneticFieldSensor!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogNoMagneticFieldSensor!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        textCancel.setOnClickListener {
            it.alpha = 0.2f

            it.animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(200)
                .alpha(1.0f)
                .setStartDelay(200)
                .start()

            dialogNoMagneticFieldSensor!!.dismiss()
        }

        dialogNoMagneticFieldSensor!!.show()
    }


    /**
     * Leaving the screen unregisters the listener, clears the arc and puts the button back on
     * Scan. Resetting startSensor makes the next tap on textScan start a new scan.
     */
    override fun onPause() {
        super.onPause()

        stopSensor()
        startSensor = false
        binding.arcProgress.progress = 0
        binding.textScan.text = getString(R.string.scan)
    }

    private fun stopSensor() {
        val sensorManager =
            requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Removes the listener from every sensor it was registered with. The field holds only the
        // latest listener, so initSensor must not run twice without a stopSensor in between. The
        // startSensor toggle keeps that order.
        sensorManager.unregisterListener(sensorEventListener)
    }

    private fun initSensor() {
        val sensorManager =
            requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // Obtém o sensor de campo magnético
        val magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        sensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // The three values are the field along the device's x, y and z axes, in
                // microtesla.
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]

                // Calcula a magnitude do vetor de campo magnético
                val magnitude = sqrt(x * x + y * y + z * z)

                // Log a magnitude
                Log.d("MagneticField", "Magnitude: $magnitude")

                // Map the magnitude to a range between [0.0, 200.0]
                val mappedValue = mapMagnitudeToRange(magnitude, 0.0f, 200.0f)

                // Call onSensorData with the mapped value
                onSensorData(mappedValue)
            }

            // Accuracy changes are ignored. Only the raw values drive the gauge.
            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        }


        sensorManager.registerListener(
            sensorEventListener,
            magneticSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )

    }

    private fun mapMagnitudeToRange(
        magnitude: Float,
        minRange: Float,
        maxRange: Float
    ): Float {
        // Scale the magnitude, taking 1200 as the full range, up to maxRange
        val mappedValue = magnitude / 1200f * maxRange

        // Use coerceIn function to ensure the mappedValue is within the expected range
        return mappedValue.coerceIn(minRange, maxRange)
    }


    private fun onSensorData(mappedValue: Float) {
        // Log the mapped value
        Log.d("SensorData", "Mapped Value: $mappedValue")

        // Set the mapped value to the progress bar's progress
        binding.arcProgress.progress = mappedValue.toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setBottomMarginToNavigationBarHeight(view: View) {
        if (navigationBarExists()) {
            val navigationBarHeight = getNavigationBarHeight()
            // The cast throws a ClassCastException if the view's parent does not give it margin
            // layout params.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = navigationBarHeight
            view.layoutParams = params
        }
    }

    fun setStatusBarHeightAsTopMargin(view: View) {
        val resources = view.context.resources
        // An identifier of 0 means the platform has no such dimension. In that case the top margin
        // is left unchanged.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (identifier > 0) {
            val dimensionPixelSize = resources.getDimensionPixelSize(identifier)
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = dimensionPixelSize
            view.layoutParams = params
        }
    }

    private fun navigationBarExists(): Boolean {
        val identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        // The margin is applied only when the platform resource exists and reports that a
        // navigation bar is shown.
        return identifier > 0 && resources.getBoolean(identifier)
    }

    private fun getNavigationBarHeight(): Int {
        val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // It returns 0 when the platform defines no navigation bar height.
        return if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
    }

}
