package app.camera;

import app.sharing.CameraScanController;

import androidx.camera.core.ImageAnalysis;

public final class AnalyzerAdapter implements ImageAnalysis.Analyzer {

  /**
   * This is the owning controller, set once at construction.
   */
  public final CameraScanController owner;

  public AnalyzerAdapter(CameraScanController owner) {
    this.owner = owner;
  }
}
