/*
 * Bundles a layer array with its count into one serializable object.
 */
package ddraw;

import java.io.Serializable;

//obsah souboru .ddraw
public class Exportable implements Serializable {
	Layer[] layer;
	int numberOfLayers;

	public Exportable(Layer[] layer, int numberOfLayers) {
		this.layer = layer;
		this.numberOfLayers = numberOfLayers;
	}
}
