package app.camera;

import app.analysis.BarcodeAnalysisTask;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import nl.lanlano.whistle.helper.qrcode.QRCodeFoundListener;

public final class AnalyzerAdapter implements ImageAnalysis.Analyzer {

  /**
   * This is the owning controller, set once at construction.
   */
  public final QRCodeFoundListener owner;

  public AnalyzerAdapter(QRCodeFoundListener owner) {
    this.owner = owner;
  }

  /**
   * CameraX hands each frame here; the QR decoding runs at once, on the analyzer's executor.
   */
  @Override
  public void analyze(ImageProxy image) {
    new BarcodeAnalysisTask(image, this).run();
  }
}
